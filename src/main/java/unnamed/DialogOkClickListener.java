/*
 * Saves the dialog's row through Bill_adj and then, depending on the static Bill_adj.actionMode,
 * either closes the dialog or clears its fields for another row.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** Add (or edit) button of the adjustment row dialog. */
public class DialogOkClickListener implements View.OnClickListener {
    public final Bill_adj activity;
    public final AlertDialog dialog;

    public DialogOkClickListener(Bill_adj activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Add mode keeps the dialog open for the next row; edit mode (2) closes it.
        if (!activity.saveItemRow()) {
            // A failed save leaves the dialog and its typed values as they are.
            return;
        }
        if (Bill_adj.actionMode == 2) {
            dialog.dismiss();
        } else {
            activity.clearItemFields();
        }
    }
}
