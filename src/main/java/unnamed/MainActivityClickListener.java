/*
 * Starts printing for the given MainActivity when the view is clicked, by calling its static
 * beginPrinting method with that activity.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.printBT.MainActivity;

/**
 * Starts the printing operation when the view is clicked
 */
public class MainActivityClickListener implements View.OnClickListener {
    // the owner MainActivity object
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.beginPrinting(activity);
    }
}
