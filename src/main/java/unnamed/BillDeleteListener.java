/*
 * Deletes the current bill once its confirmation dialog is accepted. It removes the bill's
 * transaction rows and then the bill row, marks the screen as submitted, steps the shared list
 * position back by one and returns to the parent screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_inv;
import info.zalmenia.inventory.activity.Moves2;

public class BillDeleteListener implements android.content.DialogInterface.OnClickListener {
    public final Bill_inv billInv;

    public BillDeleteListener(Bill_inv billInv) {
        this.billInv = billInv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Transaction rows go before the bill row, and both are matched on the same bill id.
            billInv.myDb.executeStatements(
                "delete from bill_transactions2 where bill_id='" + Bill_inv.getBillId(billInv) + "'",
                "delete from bills2 where id ='" + Bill_inv.getBillId(billInv) + "'"
            );
            billInv.is_submited = true;
            // Static and shared with other screens, and decremented once for each deleted bill.
            Moves2.listPosition--;
            billInv.returnToParent();
        } catch (Exception e) {
            // Any failure shows a generic toast and leaves the screen open.
            Toast.makeText(billInv.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
