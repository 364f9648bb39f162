/*
 * Yes button for Bill_adj. It inserts the trimmed unusedText into item_type, sets declined to
 * true, then sends one message to handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;

public class ConfirmYesListener2 implements DialogInterface.OnClickListener {
    public final Bill_adj activity;
    public final Handler handler;

    public ConfirmYesListener2(Bill_adj activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** Yes to adding the unknown item type (held in unusedText by AddItemClickListener4). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.helper.execSql("insert into item_type (name) values (?)", activity.unusedText.trim());
        activity.declined = true;
        // The message is sent last, so the new type row and the flag are both in place when the
        // waiting code resumes.
        handler.sendMessage(handler.obtainMessage());
    }
}
