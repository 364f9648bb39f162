/*
 * Exports the activity's dataList to a PDF named from printTitle, then sends obj "1" to the
 * activity's handler once the export call has returned.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Info_edit3;

public class SaveAndNotifyRunnable implements Runnable {
    public final Info_edit3 activity;

    public SaveAndNotifyRunnable(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper.exportPdf(activity.dataList, activity.helper.toFileName(activity.printTitle));
        Message msg = new Message();
        msg.obj = "1";
        activity.handler.sendMessage(msg);
    }
}
