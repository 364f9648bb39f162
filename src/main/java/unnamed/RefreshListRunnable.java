/*
 * Reloads the customer ledger list from a query built from the fragment's pending title and date
 * range, then notifies the fragment's UI handler.
 */
package unnamed;

import android.os.Message;
import android.widget.ListView;

public class RefreshListRunnable implements Runnable {
	public final CustomerLedgerFragment2 owner;
	public RefreshListRunnable(CustomerLedgerFragment2 owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		DatabaseHelper accountDb = owner.accountDb;
		ListView listView = owner.listView;
		String query = accountDb.buildLedgerQuery(owner.pendingTitle);
		accountDb.fillList(listView, query, owner.fromDate, owner.toDate);
		Message msg = new Message();
		// The "1" payload marks the message as the one sent after this refresh has finished.
		msg.obj = "1";
		owner.uiHandler.sendMessage(msg);
	}
}
