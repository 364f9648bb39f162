/*
 * Dialog click listener whose handler is empty, so pressing its button runs no code of its own
 * beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CancelDialogListener3 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;

    public CancelDialogListener3(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
