/*
 * Runnable that fills the activity's item list from a query built on its print title, filtered by
 * name, date and transaction type, then posts a message with obj "1" to the activity's UI handler.
 */
package unnamed;

import android.os.Message;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Invs3;

public class InvsRefreshTask implements Runnable {
    public final Invs3 activity;

    public InvsRefreshTask(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListView itemsList = activity.itemsList;
        activity.dbHelper.populateList(
                itemsList,
                activity.dbHelper.buildQuery(activity.printTitle),
                activity.nameFilter,
                activity.dateFilter,
                Invs3.getTransactionType(activity));
        // The message is sent only after populateList returns, so the handler runs after this load
        // step.
        Message message = new Message();
        message.obj = "1";
        activity.uiHandler.sendMessage(message);
    }
}
