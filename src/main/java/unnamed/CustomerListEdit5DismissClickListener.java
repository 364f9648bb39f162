/*
 * Button listener that switches the Customer_Det_List_edit5 activity to mode 2 through applyMode
 * and then dismisses its dialog, so the mode change runs while the dialog is still showing.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerListEdit5DismissClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final AlertDialog dialog;

    public CustomerListEdit5DismissClickListener(Customer_Det_List_edit5 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.applyMode(2);
        dialog.dismiss();
    }
}
