/*
 * Runs the Bill_inv_check activity's fetchItems. When that returns, it sends a message with obj
 * "0" to the activity's updateBarHandler, which can then act on the finished fetch.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bill_inv_check;

public class InventoryCheckRunnable implements Runnable {
    public final Bill_inv_check activity;

    public InventoryCheckRunnable(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchItems();
        // notify the handler
        Message msgObj = new Message();
        msgObj.obj = "0";
        activity.updateBarHandler.sendMessage(msgObj);
    }
}
