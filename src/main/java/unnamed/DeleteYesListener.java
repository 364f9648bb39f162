/*
 * Confirms a delete in Customer_Det_List_edit4 by calling its deleteSelectedItems; this listener
 * does not dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DeleteYesListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public DeleteYesListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelectedItems();
    }
}
