/*
 * Answers Yes to the return-bill question by asking Bill_edit to build the return bill.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

/** Yes to making a return bill from the loaded bill. */
public class BackBillYesListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BackBillYesListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.createBackBill();
    }
}
