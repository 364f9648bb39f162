/*
 * Background print step for Moves2: the PDF name comes from billRepo.toFileName(printTitle), and
 * RefreshHandler adds ".pdf" to that same name to open the file. It only sends the message after
 * printListToPdf returns, so the file exists first.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Moves2;

/** Writes the Moves2 list to <title>.pdf off the UI thread, then tells RefreshHandler ("1"). */
public class PrintTask2 implements Runnable {
    public final Moves2 activity;

    public PrintTask2(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.billRepo.printListToPdf(activity.listView, activity.billRepo.toFileName(activity.printTitle),
                activity.total, activity.getString(info.zalmenia.inventory.R.string.total));
        // A new Message carries only the "1" tag. The handler uses it to choose the open-PDF case.
        Message msg = new Message();
        msg.obj = "1";
        activity.refreshHandler.sendMessage(msg);
    }
}
