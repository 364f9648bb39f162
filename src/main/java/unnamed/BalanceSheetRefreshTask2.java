/*
 * Background refresh step: builds a query from repName, has DatabaseHelper fill the right and left
 * ListViews for fromDate to toDate, then notifies mHandler with obj "1".
 */
package unnamed;

import android.os.Message;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class BalanceSheetRefreshTask2 implements Runnable {
    public final Balance_Sheet_Report activity;

    public BalanceSheetRefreshTask2(Balance_Sheet_Report activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DatabaseHelper db = activity.dataHelper;
        ListView ml = activity.rightList;
        ListView ml2 = activity.leftList;
        String title = db.prepareQuery(activity.repName);
        db.loadBalanceSheet(ml, ml2, title,
                activity.fromDate, activity.toDate);

        // Sent only after loadBalanceSheet returns, so the handler runs after that call has
        // finished.
        Message msg = new Message();
        String textTochange = "1";
        msg.obj = textTochange;
        activity.mHandler.sendMessage(msg);
    }
}
