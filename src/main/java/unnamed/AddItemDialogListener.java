/*
 * Dialog button handler that calls add_item on the bill screen with the stored view. Any exception
 * thrown there is caught and dropped, so it never leaves the dialog callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class AddItemDialogListener implements DialogInterface.OnClickListener {
    public final Bill_edit bill;
    public final View view;

    public AddItemDialogListener(Bill_edit bill, View view) {
        this.bill = bill;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            bill.add_item(view);
        } catch (Exception e) {
        }
    }

}
