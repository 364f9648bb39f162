/*
 * On a dialog button click, marks the shared builder as cancelable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditCancelableListener implements android.content.DialogInterface.OnClickListener {
    public final Bill_edit billEdit;
    public final AlertDialog.Builder builder;

    public BillEditCancelableListener(Bill_edit billEdit, AlertDialog.Builder builder) {
        this.billEdit = billEdit;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A builder's settings apply only to dialogs created from it afterwards, not to the dialog
        // that was just clicked.
        builder.setCancelable(true);
    }
}
