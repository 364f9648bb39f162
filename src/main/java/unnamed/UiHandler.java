/*
 * Serves two screens. Built for Bills2_, it only hides progress; built for Revenue_item_Report, it
 * binds the report cursor on "0" and then hides progress either way.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bills2_;
import info.zalmenia.inventory.activity.Revenue_item_Report;

/**
 * Main-thread end of a background load: the revenue report shows the rows loaded ("0"), and the
 * progress dialog closes.
 */
public class UiHandler extends Handler {
    public final Bills2_ bills;
    public final Revenue_item_Report report;

    public UiHandler(Bills2_ bills) {
        this.bills = bills;
        // Each constructor sets exactly one screen and leaves the other null; handleMessage
        // chooses between them by testing report.
        this.report = null;
    }

    public UiHandler(Revenue_item_Report report) {
        this.bills = null;
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        if (report != null) {
            // String.valueOf turns a null obj into "null", which never equals "0".
            if ("0".equals(String.valueOf(msg.obj))) {
                report.bindResults(report.cursor);
            }
            report.showProgress(false);
        } else {
            bills.showProgress(false);
        }
    }
}
