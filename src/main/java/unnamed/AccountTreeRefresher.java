/*
 * Reloads the list and signals the activity's handler on whatever thread runs this Runnable. The
 * message is sent only after fillList returns, so the receiver sees the refilled list.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/**
 * Reloads the account tree into the list and notifies the activity's handler.
 */
public class AccountTreeRefresher implements Runnable {

    public final Account_Tree_Main activity;

    public AccountTreeRefresher(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DatabaseHelper r = activity.repository;
        r.fillList(activity.listView, r.queryAccountTree(activity.reportTitle));
        Message m = new Message();
        // The marker travels in obj; what and arg fields stay at their defaults.
        m.obj = "1";
        activity.handler.sendMessage(m);
    }
}
