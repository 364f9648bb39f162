/*
 * Click handler for the dialog's add-and-close button: it asks Bill_adj to save the row and closes
 * the dialog only when that save reports success.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** Add-and-close button of the adjustment row dialog. */
public class DialogCloseClickListener implements View.OnClickListener {
    public final Bill_adj activity;
    public final AlertDialog dialog;

    public DialogCloseClickListener(Bill_adj activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A false result leaves the dialog open with the typed values in place, so the entry can
        // be corrected.
        if (activity.saveItemRow()) {
            dialog.dismiss();
        }
    }
}
