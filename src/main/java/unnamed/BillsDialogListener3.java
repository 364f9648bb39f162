/*
 * Dialog button listener that keeps the Bills2 activity it was created for; its click handler
 * changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2;

public class BillsDialogListener3 implements DialogInterface.OnClickListener
{
    public final Bills2 bills;

    public BillsDialogListener3(Bills2 bills)
    {
        this.bills = bills;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
