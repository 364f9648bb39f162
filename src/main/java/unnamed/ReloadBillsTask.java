/*
 * Worker-thread reload for Bills2. queryBills runs first, and only then is "0" sent, so the
 * handler never gets the message before the query ends.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bills2;

public class ReloadBillsTask implements Runnable {
    public final Bills2 activity;

    public ReloadBillsTask(Bills2 activity) {
        this.activity = activity;
    }

    /** Queries off the UI thread; BillsMessageHandler shows the cursor on "0". */
    @Override
    public void run() {
        activity.queryBills();
        Message msg = new Message();
        msg.obj = "0";
        activity.handler.sendMessage(msg);
    }
}
