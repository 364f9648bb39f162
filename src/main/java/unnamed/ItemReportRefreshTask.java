/*
 * Runnable that fills the activity's list view from a query built for reportTitle over the
 * fromDate to toDate range, then notifies the activity's handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class ItemReportRefreshTask implements Runnable {
    public final Revenue_item_Report_Det activity;

    public ItemReportRefreshTask(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.reportDb.fillList(activity.listView, activity.reportDb.buildQuery(activity.reportTitle), true, activity.fromDate, activity.toDate, activity.getString(R.string.item));
        // The message, with obj set to the string "1", is sent only after fillList returns.
        Message msg = new Message();
        msg.obj = "1";
        activity.handler.sendMessage(msg);
    }
}
