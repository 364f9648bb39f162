/*
 * Click handler that opens the activity's popup list from adapter_branches, passing f_bill_no as
 * showPopupList's second argument.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

public class BillInvCheckClickListener2 implements View.OnClickListener {
    public final Bill_inv_check activity;

    public BillInvCheckClickListener2(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopupList(activity.adapter_branches, activity.f_bill_no);
    }
}
