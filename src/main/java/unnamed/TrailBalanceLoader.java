/*
 * Loads the report's rows, then sends the report's uiHandler a message with obj "0" so it can act
 * once loading ends.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceLoader implements Runnable {

    public final Trail_Balance_Report report;

    public TrailBalanceLoader(Trail_Balance_Report report) {

        this.report = report;
    }

    @Override
    public void run() {

        report.loadReportRows();

        Message m = new Message();
        m.obj = "0";
        report.uiHandler.sendMessage(m);
    }
}
