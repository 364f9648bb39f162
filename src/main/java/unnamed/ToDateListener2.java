/*
 * Subclasses FromDateListener2 for Bill_inv_check and overrides nothing, so it behaves exactly
 * like that listener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Second date picker (dialog 4): shown as yyyy-MM-dd in the date field.
 */
public class ToDateListener2 extends FromDateListener2 {

    public ToDateListener2(Bill_inv_check activity) {
        super(activity);
    }
}
