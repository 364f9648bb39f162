/*
 * Reloads the report's rows from the database, then sends a message whose obj is "0" to the
 * report's updateHandler to signal that loading finished.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

public class RevenueRefreshRunnable implements Runnable {
    public final Revenue_customer_Report report;

    public RevenueRefreshRunnable(Revenue_customer_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadRowsFromDb();
        Message msg = new Message();
        msg.obj = "0";
        report.updateHandler.sendMessage(msg);
    }
}
