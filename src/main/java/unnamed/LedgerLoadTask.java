/*
 * Background runnable that calls loadLedger and then sends a message with obj "0" to the report's
 * uiHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Background load of the money balances; posts "0" so the handler shows them.
 */
public class LedgerLoadTask implements Runnable {
    public final Money_Balance_Report report;

    public LedgerLoadTask(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadLedger();
        // The message is sent only after loadLedger returns, so the handler sees the finished
        // data.
        Message msg = new Message();
        msg.obj = "0";
        report.uiHandler.sendMessage(msg);
    }
}
