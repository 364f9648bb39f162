/*
 * Dialog button handler with an empty body; clicking runs no code of its own, leaving only
 * standard dialog behaviour such as dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerDetListEditNoOpListener implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit activity;

    public CustomerDetListEditNoOpListener(Customer_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichbutton) {
    }
}
