/*
 * Calls Account_Tree_Det.loadAccounts on whatever thread runs it. Afterwards it sends a new
 * Message with obj "0" to the activity's uiHandler, so the accounts are shown there.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class LoadDataRunnable implements Runnable {
    public final Account_Tree_Det activity;

    public LoadDataRunnable(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadAccounts();
        Message msg = new Message();
        msg.obj = "0";
        activity.uiHandler.sendMessage(msg);
    }
}
