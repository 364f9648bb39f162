package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Runs the item revenue query off the UI thread, then tells the handler ("0") to show the rows. */
public class DataLoadRunnable implements Runnable {
    public final Revenue_item_Report_Det activity;

    public DataLoadRunnable(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryReport();
        Message msg = new Message();
        msg.obj = "0";
        activity.handler.sendMessage(msg);
    }
}
