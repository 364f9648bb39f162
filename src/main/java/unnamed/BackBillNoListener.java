/*
 * Answers No to the return-bill question by unticking the back checkbox on Bill_edit.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

/** No to making a return bill. */
public class BackBillNoListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BackBillNoListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The question came from ticking the back box; No takes the tick away again.
        Bill_edit.getBackCheck(activity).setChecked(false);
    }
}
