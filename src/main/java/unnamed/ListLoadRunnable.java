/*
 * Task that may sort an AmountActivity's entries, exports its report list, and then posts a
 * message to the activity's handler.
 */
package unnamed;

import android.os.Message;

public class ListLoadRunnable implements Runnable {

    public final AmountActivity fragment;


    public ListLoadRunnable(AmountActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Sorting runs only when prefPrintSort is on (it defaults to true), and sortFlag is set to
        // 1 to record that it ran.
        if (fragment.db.getPreference("prefPrintSort", true)) {
            AmountActivity.sortItems(fragment, fragment.entries);
            fragment.sortFlag = 1;
        }
        fragment.db.exportList(fragment.Request2, fragment.db.getLabel(fragment.reportKey), fragment.buildRows(fragment.adapter.items), AmountActivity.getFooter(fragment));
        // The message obj "1" is sent only after the export call returns.
        Message msg = new Message();
        msg.obj = "1";
        fragment.handler.sendMessage(msg);
    }
}
