/*
 * Dialog button handler for the bills screen that keeps the activity reference but performs no
 * action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_;

public class BillsDialogCancelListener implements android.content.DialogInterface.OnClickListener {

    public final Bills2_ activity;

    public BillsDialogCancelListener(Bills2_ activity) {
        this.activity = activity;
    }

    /**
     * Intentionally empty: the platform dismisses the alert dialog after any button click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
