package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ListEdit4DialogListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 listEdit;
    public final AlertDialog dialog;

    public ListEdit4DialogListener(Customer_Det_List_edit4 listEdit,
                                   AlertDialog dialog) {
        this.listEdit = listEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // The rows are reloaded before dismissing, so an exception in reloadItems leaves the dialog
        // open.
        listEdit.reloadItems(2);

        /*
         * Get rid of the dialog window
         */
        dialog.dismiss();
    }
}
