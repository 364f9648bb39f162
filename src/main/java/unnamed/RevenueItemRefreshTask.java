/*
 * Runnable that rebuilds the revenue item report list from a query on the report title, bounded by
 * the from and to date filters and passed the localized item string, then notifies the handler.
 */
package unnamed;

import android.os.Message;
import android.widget.ListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_item_Report;

public class RevenueItemRefreshTask implements Runnable {
    public final Revenue_item_Report report;

    public RevenueItemRefreshTask(Revenue_item_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        ListView listView = report.listView;
        report.dbHelper.populateList(
                listView,
                report.dbHelper.buildQuery(report.reportTitle),
                false,
                report.fromDateFilter,
                report.toDateFilter,
                report.getString(R.string.item));
        // The message with obj "1" is posted only after populateList returns, so the handler runs
        // after this load step.
        Message message = new Message();
        message.obj = "1";
        report.handler.sendMessage(message);
    }
}
