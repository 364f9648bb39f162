/*
 * Dialog button listener whose click does nothing, touching neither the dialog nor the activity it
 * holds.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class NoOpDialogListener7 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;

    public NoOpDialogListener7(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
