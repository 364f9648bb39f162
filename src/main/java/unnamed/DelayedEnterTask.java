/*
 * Carries text captured on the Bill_move screen and, when run, passes it untrimmed to
 * handleScannedCode, so the work happens whenever the task is executed.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

public class DelayedEnterTask implements Runnable {
    public final Bill_move activity;
    public final String text;

    public DelayedEnterTask(Bill_move activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    /** Text ended by Enter (a USB barcode reader) is handled as a scanned code. */
    @Override
    public void run() {
        activity.handleScannedCode(text);
    }
}
