/*
 * Passes a Bill_inv_check screen to FromDateClickListener, and all click handling comes from that
 * base.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Opens the date picker (dialog 0) of the reconciliation.
 */
public class DateClickListener2 extends FromDateClickListener {

    public DateClickListener2(Bill_inv_check activity) {
        super(activity);
    }
}
