/*
 * Background step that rewrites reportTitle through dbHelper.prepareQuery, loads daily documents
 * into listView for fromFilter to toFilter, then posts obj "1" to messageHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocRefreshTask implements Runnable {
    public final Daily_Doc_Report activity;

    public DailyDocRefreshTask(Daily_Doc_Report activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The result overwrites reportTitle, so a second run feeds an already prepared value into
        // prepareQuery again.
        activity.reportTitle = activity.dbHelper.prepareQuery(activity.reportTitle);

        activity.dbHelper.loadDailyDocs(activity.listView,
                 activity.reportTitle, activity.fromFilter,
                activity.toFilter);

        Message msg = new Message();
        msg.obj = "1";
        activity.messageHandler.sendMessage(msg);
    }
}
