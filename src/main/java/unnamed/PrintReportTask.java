/*
 * Writes the Bills2 list view with its total amount to a PDF on the calling thread, then notifies
 * the screen's handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2;

public class PrintReportTask implements Runnable {
    public final Bills2 activity;

    public PrintReportTask(Bills2 activity) {
        this.activity = activity;
    }

    /** Writes the list with its total to <title>.pdf; BillsMessageHandler opens it on "1". */
    @Override
    public void run() {
        // toFileName turns the title into the file name, and the total line is labelled with the
        // localized total string.
        activity.dataHelper.printListToPdf(activity.listView, activity.dataHelper.toFileName(activity.printTitle),
                activity.totalAmount, activity.getString(R.string.total));
        Message msg = new Message();
        msg.obj = "1";
        activity.handler.sendMessage(msg);
    }
}
