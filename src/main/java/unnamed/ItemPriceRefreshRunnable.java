/*
 * Task that refills the activity's report list with report groups queried for its title, then
 * sends a message whose obj is "1" to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceRefreshRunnable implements Runnable {
    public ItemPriceRefreshRunnable(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.dbHelper.fillExpandableList(activity.reportList, activity.dbHelper.queryReportGroups(activity.TITLE_NAME));
        // Sent only after filling completes, so the handler side sees the whole list.
        Message reply = new Message();
        reply.obj="1";
        activity.hand.sendMessage(reply);
    }

    public final item_price_exp activity;
}
