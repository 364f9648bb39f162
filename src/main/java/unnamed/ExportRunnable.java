/*
 * Dispatches a header tap on Daily_Doc_Report to the matching sort method by view id, then tells
 * messageHandler the work is done.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Sorts the documents by the tapped header (f1 amount, f2 date, f5 type/remarks) off the UI
 * thread, then posts "2" so the handler shows the new order.
 */
public class ExportRunnable implements Runnable {
    public final Daily_Doc_Report report;
    public final View view;

    public ExportRunnable(Daily_Doc_Report report, View view) {
        this.report = report;
        this.view = view;
    }

    @Override
    public void run() {
        // Only the f1, f2 and f5 ids trigger a sort. Any other id sorts nothing but still sends
        // "2", so the handler redraws the unchanged order.
        int id = view.getId();
        if (id == R.id.f1) {
            report.sort_amount_click(view);
        } else if (id == R.id.f2) {
            report.sortByDate(view);
        } else if (id == R.id.f5) {
            report.sort_remarks_click(view);
        }
        Message msg = new Message();
        msg.obj = "2";
        report.messageHandler.sendMessage(msg);
    }
}
