package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * "From" field of the reconciliation: picks its value from the popup list.
 */
public class FromBillNoClickListener implements View.OnClickListener {
    public final Bill_inv_check activity;

    public FromBillNoClickListener(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopupList(activity.adapter_branches, activity.f_bill_no);
    }
}
