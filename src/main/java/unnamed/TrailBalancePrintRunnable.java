/*
 * Runs the trial balance print off the UI thread: dao.fillList writes the list view under a name
 * built from the report title, then message "1" goes to uiHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Writes the shown trial balance to a PDF named after the report title; posts "1" so the
 * handler opens it.
 */
public class TrailBalancePrintRunnable implements Runnable {
    public final Trail_Balance_Report report;

    public TrailBalancePrintRunnable(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.dao.fillList(report.listView, report.dao.buildFileName(report.reportTitle));
        // Built only after fillList has returned.
        Message m = new Message();
        m.obj = "1";
        report.uiHandler.sendMessage(m);
    }
}
