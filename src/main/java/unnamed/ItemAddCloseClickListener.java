/*
 * Hands the tap to Bill_edit.saveItem and closes the dialog only when that returns true, so a
 * failed save leaves the entry open for correction.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Add-and-close button of the item dialog. */
public class ItemAddCloseClickListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final AlertDialog dialog;

    public ItemAddCloseClickListener(Bill_edit activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.saveItem()) {
            dialog.dismiss();
        }
    }
}
