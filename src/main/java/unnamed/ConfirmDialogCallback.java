/*
 * ConfirmHandler bound to Bill_inv; it passes the activity up as owner and overrides nothing.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Ends Bill_inv's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmDialogCallback extends ConfirmHandler {

    public ConfirmDialogCallback(Bill_inv activity) {
        super(activity);
    }
}
