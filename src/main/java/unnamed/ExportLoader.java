/*
 * Does the export work in run and reports back only through report.handler, so the handler must
 * already exist when run executes.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Writes the shown revaluation rows to a PDF named after the report title; posts "1" so the
 * handler opens it.
 */
public class ExportLoader implements Runnable {
    public final Revaluation_Currency_Report report;

    public ExportLoader(Revaluation_Currency_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        // The file name is built from pdf_dt before fillList writes the list3 rows into that file.
        report.myDbHelper.fillList(report.list3, report.myDbHelper.buildFileName(report.pdf_dt));
        Message m = new Message();
        m.obj = "1";
        // sendMessage queues the message on the handler's thread, where the "1" is read.
        report.handler.sendMessage(m);
    }
}
