/*
 * On a click, shows the Bill_inv_check activity's pop-up list using its branch adapter and
 * bill-number field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Shows the popup list of {@code Bill_inv_check} when clicked.
 */
public class BillInvCheckClickListener implements View.OnClickListener {
    // the owner Bill_inv_check object
    public final Bill_inv_check billInvCheck;

    /**
     * Creates a new {@code BillInvCheckClickListener} object with the specified {@code Bill_inv_check}
     * object.
     */
    public BillInvCheckClickListener(Bill_inv_check bill_inv_check) {
        billInvCheck = bill_inv_check;
    }

    @Override
    public void onClick(View view) {
        // Both fields are read from the activity at click time, so the adapter and field used are
        // whatever the activity holds then.
        billInvCheck.showPopupList(billInvCheck.adapter_branches, billInvCheck.t_bill_no);
    }
}
