/*
 * Holds text from the Bill_adj screen and, when run, passes it untrimmed to handleItemCode.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

public class DelayedSubmitRunnable implements Runnable {
    public final Bill_adj activity;
    public final String text;

    public DelayedSubmitRunnable(Bill_adj activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    /** Text ended by Enter (a USB barcode reader) is handled as an item code. */
    @Override
    public void run() {
        activity.handleItemCode(text);
    }
}
