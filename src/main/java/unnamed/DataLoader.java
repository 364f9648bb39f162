package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Runs loadReport, then posts a message with obj "0" to uiHandler.
 */
public class DataLoader implements Runnable {

    public final Revaluation_Currency_Report report;

    public DataLoader(Revaluation_Currency_Report report) {

        this.report = report;
    }

    @Override
    public void run() {

        report.loadReport();

        Message m = new Message();
        m.obj = "0";
        report.handler.sendMessage(m);
    }
}
