/*
 * Button handler inside Customer_Det_List_edit4's add dialog. It saves a new row and refreshes the
 * list while the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerDetList4ConfirmListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AlertDialog dialog;

    public CustomerDetList4ConfirmListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Second add button: the amount is stored with direction 1; the dialog stays for the next row.
        if (activity.saveNewItem(v.getId())) {
            activity.reloadItems(2);
        }
    }
}
