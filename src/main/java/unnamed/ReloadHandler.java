/*
 * UI-thread end of Invs3's worker tasks. Messages are matched on String.valueOf(obj), so a null
 * obj matches neither case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Invs3;

/**
 * UI side of the Invs3 background work: "0" shows the loaded counts, "1" opens the printed PDF.
 */
public class ReloadHandler extends Handler {
    public final Invs3 activity;

    public ReloadHandler(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if ("0".equals(String.valueOf(msg.obj))) {
            activity.loadBills(activity.cursor);
        } else if ("1".equals(String.valueOf(msg.obj))) {
            // buildQuery(printTitle) plus ".pdf" gives the file name to open.
            activity.dbHelper.openPdf(activity.dbHelper.buildQuery(activity.printTitle) + ".pdf");
        }
        // Progress is hidden for every message, even one that matches no case.
        activity.showProgress(false);
    }
}
