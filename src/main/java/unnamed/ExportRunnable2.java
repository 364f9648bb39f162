/*
 * Fills the account tree activity's list on its database helper with the rows queried for its
 * report title, then sends the activity's UI handler a new Message whose obj is the string "1".
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class ExportRunnable2 implements Runnable {
    public final Account_Tree_Det activity;

    public ExportRunnable2(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DatabaseHelper r = activity.accountDb;
        r.fillList(activity.listView, r.queryAccountTree(activity.reportTitle));
        Message msg = new Message();
        msg.obj = "1";
        activity.uiHandler.sendMessage(msg);
    }
}
