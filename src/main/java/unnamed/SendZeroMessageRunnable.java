/*
 * Reloads the account tree on its Account_Tree_Main activity, then posts a message carrying "0" to
 * the activity's handler to report the finished load.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class SendZeroMessageRunnable implements Runnable {
	public final Account_Tree_Main activity;
	public SendZeroMessageRunnable(Account_Tree_Main activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.loadAccounts();
		Message msg = new Message();
		msg.obj = "0";
		activity.handler.sendMessage(msg);
	}
}
