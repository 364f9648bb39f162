/*
 * Handles the OK button of a row dialog on Customer_Det_List_edit4. It saves the row either as an
 * update or as a new record, then reloads the items and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class MoveOkClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AlertDialog dialog;

    public MoveOkClickListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button reads "save" while an existing row is being edited; otherwise the row is new.
        boolean editing = activity.editButton.getText().toString().equals(activity.getString(info.zalmenia.inventory.R.string.btn_save));
        // A false return from either save method keeps the dialog open with its input and skips
        // the reload, so the user can correct the entry.
        if (editing ? activity.updateMoveRecord() : activity.addNewRecord()) {
            activity.reloadItems(2);
            dialog.dismiss();
        }
    }
}
