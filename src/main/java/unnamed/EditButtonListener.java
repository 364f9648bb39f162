/*
 * Wires the dialog's save button to Customer_Det_List_edit4. Validation runs, then the record
 * update, and only when both succeed does the list reload and the dialog close.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class EditButtonListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AlertDialog dialog;

    public EditButtonListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Save of an edited row (or add with the default direction); the dialog closes once saved.
        if (activity.validateEditFields() && activity.updateRecord()) {
            // validateEditFields runs first, so updateRecord is never called on invalid input. The
            // 2 is passed unchanged to reloadItems.
            activity.reloadItems(2);
            dialog.dismiss();
        }
    }
}
