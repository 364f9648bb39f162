/*
 * Dialog button handler for the bill adjustment screen: it makes the dialog builder cancelable
 * again and toggles the activity's soft keyboard.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjDialogListener implements android.content.DialogInterface.OnClickListener {

    public final Bill_adj activity;
    public final AlertDialog.Builder builder;

    public BillAdjDialogListener(Bill_adj activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This affects only dialogs built from this builder later, not the one already showing.
        builder.setCancelable(true);
        activity.toggleKeyboard();
    }
}
