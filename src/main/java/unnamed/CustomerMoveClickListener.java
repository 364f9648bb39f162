/*
 * Save button for the transfer dialog. When saveTransferRow reports success, it clears the entry
 * fields and checks the from-name and to-name lock flags. If either lock is set the dialog stays
 * open for the next entry; if neither is, the list refreshes in mode 2 and the dialog closes. A
 * failed save changes nothing.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerMoveClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 listEdit;

    public final AlertDialog dialog;

    public CustomerMoveClickListener(Customer_Det_List_edit5 customer_Det_List_edit5, AlertDialog alertDialog) {
        this.listEdit = customer_Det_List_edit5;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.listEdit.saveTransferRow()) {
            this.listEdit.resetEntryFields();
            Log.d("lock=", this.listEdit.helper.getFlag("f_name_lock", false) + ":" + this.listEdit.helper.getFlag("t_name_lock", false));
            // With either lock set, a move_inserted message is shown with 1500 passed to
            // showMessage, items refresh in mode 4 and docMode becomes 3. clearUnlockedFields then
            // runs before prefillFields(true).
            if (this.listEdit.helper.getFlag("f_name_lock", false) || this.listEdit.helper.getFlag("t_name_lock", false)) {
                this.listEdit.helper.showMessage(this.listEdit, this.listEdit.getString(R.string.move_inserted), 1500);
                this.listEdit.refreshItemsForMode(4);
                Customer_Det_List_edit5.docMode = 3;
                this.listEdit.clearUnlockedFields();
                this.listEdit.prefillFields(true);
                return;
            }
            this.listEdit.refreshItemsForMode(2);
            this.dialog.dismiss();
        }
    }
}
