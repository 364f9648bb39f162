/*
 * A Runnable that saves the owner fragment's report under its key text, type and date range, calls
 * the helper's delay(200), then posts a message with obj "4" to the fragment's handler.
 */
package unnamed;

import android.os.Message;

public class SaveAndRefreshTask implements Runnable{
    public final ReportFragment owner;

    public SaveAndRefreshTask(final ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.helper.saveReport(owner.helper.toText(owner.key), owner.type, owner.fromDate, owner.toDate, owner.helper.toText(owner.key));
        owner.helper.delay(200);

        Message msg = new Message();
        msg.obj = "4";
        owner.handler.sendMessage(msg);
    }
}
