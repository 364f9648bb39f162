/*
 * Dialog handler that sets the activity's date filter mode back to 0 and reloads the bill list;
 * any exception from either step is swallowed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2;

public class ResetDialogListener implements DialogInterface.OnClickListener {
    public final Bills2 activity;

    public ResetDialogListener(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.dateFilterMode = 0;
            activity.reloadBills();
        } catch (Exception e) {
        }
    }
}
