/*
 * Adds no behaviour: all click handling comes from BillInvCheckClickListener2, bound to this
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * "From" field of the reconciliation: picks its value from the popup list.
 */
public class FromBillNoClickListener extends BillInvCheckClickListener2 {

    public FromBillNoClickListener(Bill_inv_check activity) {
        super(activity);
    }
}
