/*
 * Click handler for the item dialog's save button: it asks Bill_edit to save, then closes the
 * dialog or clears its fields, depending on the static itemDialogMode.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Add (or edit) button of the item dialog. */
public class ItemSaveClickListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final AlertDialog dialog;

    public ItemSaveClickListener(Bill_edit activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Add mode keeps the dialog open for the next item; edit mode (2) closes it. A rejected row
     * leaves the dialog as it is.
     */
    @Override
    public void onClick(View v) {
        if (!activity.saveItem()) {
            return;
        }
        // itemDialogMode is static on Bill_edit, so the mode set before the dialog opened decides
        // here; ListItemClickListener sets 2 when a row is tapped.
        if (Bill_edit.itemDialogMode == 2) {
            dialog.dismiss();
        } else {
            activity.clearItemFields();
        }
    }
}
