/*
 * Runnable that loads the report's items, then posts a message whose obj is "0" to the activity's
 * h2 handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

public class ItemBalanceReportTask implements Runnable {
    public final Frag_Report3_item_balance reportActivity;

    public ItemBalanceReportTask(Frag_Report3_item_balance reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void run() {
        reportActivity.loadItems();
        // The message is sent only after loadItems returns, so h2 receives it after the load.
        Message msg = new Message();
        String textTochange = "0";
        msg.obj = textTochange;
        reportActivity.h2.sendMessage(msg);
    }
}
