/*
 * Dialog button listener that holds a Bill_edit reference; its onClick ignores both the dialog and
 * the button id and changes no state.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDialogClickListener implements DialogInterface.OnClickListener
{
    public final Bill_edit billEdit;

    public BillEditDialogClickListener(Bill_edit billEdit)
    {
        this.billEdit = billEdit;
    }

    public void onClick(DialogInterface dialog, int id) {}
}
