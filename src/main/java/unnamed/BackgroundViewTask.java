/*
 * Runs one of two Bills2_ sorts depending on which header was tapped, then posts a message to the
 * UI handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_;

/** Sorts the Bills2_ rows off the UI thread. */
public class BackgroundViewTask implements Runnable {
    public final Bills2_ activity;
    public final View view;

    public BackgroundViewTask(Bills2_ activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /** Header f2 sorts by date, any other header by amount; the handler then hides the progress. */
    @Override
    public void run() {
        if (view.getId() == R.id.f2) {
            Bills2_.sortByDate(activity, view);
        } else {
            activity.sort_amount_click(view);
        }
        // Sent after either sort, with obj "2", so the handler learns that the work is over.
        Message msg = new Message();
        msg.obj = "2";
        activity.uiHandler.sendMessage(msg);
    }
}
