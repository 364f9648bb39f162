/*
 * Background step that stores the adapter's items in currentItems, sorts by the header view that
 * was tapped (f1 by amount with sortColumn 1, f2 by name with sortColumn 2), then posts obj "2" to
 * messageHandler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransSortTask implements Runnable {
    public final Daily_Trans_Report activity;
    public final View view;

    public DailyTransSortTask(Daily_Trans_Report activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Assigns the adapter's list reference, not a copy, before sorting.
        activity.currentItems = activity.listAdapter.items;
        // Any other view id skips sorting and leaves sortColumn unchanged, but the message is
        // still sent.
        switch (view.getId()) {
            case R.id.f1:

                activity.sort_amount_click(view);
                activity.sortColumn = 1;
                break;

            case R.id.f2:

                Daily_Trans_Report.sortByNameClick(activity, view);
                activity.sortColumn = 2;
                break;
        }

        Message msg = new Message();
        msg.obj = "2";
        activity.messageHandler.sendMessage(msg);
    }
}
