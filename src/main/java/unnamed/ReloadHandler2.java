/*
 * UI-thread end of Account_Tree_Det's worker tasks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Det;

/** "0": the accounts are loaded, show them; "1": the print file is written, open it. */
public class ReloadHandler2 extends Handler {
    public final Account_Tree_Det activity;

    public ReloadHandler2(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Progress is hidden first, before the file is opened or the list refreshed.
        activity.showProgress(false);
        // obj itself is compared with "1". Any other value, null included, refreshes the adapter.
        if ("1".equals(msg.obj)) {
            activity.accountDb.openFile(activity.accountDb.queryAccountTree(activity.reportTitle) + ".pdf");
        } else {
            activity.refreshAdapter();
        }
    }
}
