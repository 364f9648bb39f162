/*
 * Main-thread handler for Account_Tree_Main's background work: it always hides progress first,
 * then opens the PDF on "1" or binds the tree adapter otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** "0": the accounts are loaded, show them; "1": the print file is written, open it. */
public class TreeHandler extends Handler {
    public final Account_Tree_Main activity;

    public TreeHandler(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showProgress(false);
        // Any other message object, null included, takes the adapter branch.
        if ("1".equals(msg.obj)) {
            activity.repository.openFile(activity.repository.queryAccountTree(activity.reportTitle) + ".pdf");
        } else {
            activity.bindTreeAdapter();
        }
    }
}
