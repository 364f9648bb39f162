/*
 * On the calling thread, fillList writes the item balance rows between fromDate and toDate under
 * the item label. The message to h2 is sent only after that returns.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Writes the item balance list to a PDF off the UI thread, then tells the handler ("1") to open it. */
public class PrintReportRunnable2 implements Runnable {
    public final Frag_Report3_item_balance activity;

    public PrintReportRunnable2(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dates are always applied here, whereas the ItemBalanceFragment path of
        // PrintReportRunnable can skip them.
        activity.queries.fillList(activity.listView, activity.queries.buildFileName(activity.title), true,
                activity.fromDate, activity.toDate, activity.getString(R.string.item));
        Message msg = new Message();
        msg.obj = "1";
        activity.h2.sendMessage(msg);
    }
}
