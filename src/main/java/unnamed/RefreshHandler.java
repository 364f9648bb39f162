/*
 * UI-thread end of Moves2's worker tasks: PrintTask2 sends "1", and ReloadTask sends "0" after it
 * sets pendingCursor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Moves2;

/** "1": a print finished, so its PDF is opened; anything else: show the cursor ReloadTask loaded. */
public class RefreshHandler extends Handler {
    public final Moves2 activity;

    public RefreshHandler(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // String.valueOf turns a null obj into "null", which takes the else branch.
        if ("1".equals(String.valueOf(msg.obj))) {
            activity.billRepo.exportPdf(activity.billRepo.toFileName(activity.printTitle) + ".pdf");
        } else if (activity.pendingCursor != null) {
            activity.loadBills(activity.pendingCursor);
            activity.pendingCursor = null;
        }
        // Progress is hidden in every case, including when no cursor is pending.
        activity.showProgress(false);
    }
}
