/*
 * Runnable that loads the customer revenue report into the activity's list view for its current
 * date filters, then sends the activity's updateHandler a message whose obj is "1".
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

public class ReportRefreshTask implements Runnable {

    public final Revenue_customer_Report activity;

    public ReportRefreshTask(Revenue_customer_Report activity) {
        this.activity =  activity;
    }

    @Override
    public void run() {
        activity.dbHelper.loadReport(activity.listView, activity.dbHelper.buildFileName(activity.reportTitle), false, activity.fromDateFilter, activity.toDateFilter, activity.getString(R.string.cus));
        // The message is sent only after loadReport returns, so the handler sees the finished
        // load.
        Message msg = new Message();
        msg.obj = "1";
        activity.updateHandler.sendMessage(msg);

    }
}
