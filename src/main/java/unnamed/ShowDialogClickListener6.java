/*
 * Click listener that asks the activity to show its dialog with id 0 through Activity.showDialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Moves2;

public class ShowDialogClickListener6 implements View.OnClickListener {
    public final Moves2 activity;

    public ShowDialogClickListener6(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(0);
    }
}
