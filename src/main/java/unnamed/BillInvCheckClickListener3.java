/*
 * On click, asks the inventory check screen to show its popup list, passing its branches adapter
 * and its t_bill_no field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

public class BillInvCheckClickListener3 implements View.OnClickListener {

    public final Bill_inv_check invCheck;

    public BillInvCheckClickListener3(Bill_inv_check invCheck) {
        this.invCheck = invCheck;
    }

    @Override
    public void onClick(View v) {

        invCheck.showPopupList(invCheck.adapter_branches, invCheck.t_bill_no);
    }
}
