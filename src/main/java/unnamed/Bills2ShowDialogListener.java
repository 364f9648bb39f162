/*
 * Clicking asks the Bills2 activity to show its managed dialog with id 0 through showDialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2;

public class Bills2ShowDialogListener implements View.OnClickListener {
    public final Bills2 activity;

    public Bills2ShowDialogListener(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
