/*
 * Dialog button listener that, when pressed, marks the AlertDialog.Builder given at construction
 * as cancelable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDialogListener implements DialogInterface.OnClickListener {

    public final Bill_edit billEdit;
    public final AlertDialog.Builder builder;

    public BillEditDialogListener(Bill_edit billEdit, AlertDialog.Builder builder) {
        this.billEdit = billEdit;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Builder settings are read when create() runs, so this affects dialogs built from this
        // builder afterwards, not the one already showing.
        builder.setCancelable(true);
    }
}
