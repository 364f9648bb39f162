/*
 * Loads Invs3's bill data, then tells the activity's uiHandler with a new Message whose obj is the
 * string "0".
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Invs3;

/**
 * Queries the inventory counts off the UI thread; the handler then fills the list.
 */
public class LoadBillsTask implements Runnable {
    public final Invs3 activity;

    public LoadBillsTask(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The query completes before the message is built, so the handler is only signalled once
        // the data is in place.
        activity.queryBills();
        Message msg = new Message();
        msg.obj = "0";
        activity.uiHandler.sendMessage(msg);
    }
}
