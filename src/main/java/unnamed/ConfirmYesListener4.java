/*
 * The typed group comes from Info_edit2's defaultText and is trimmed. The callback is a
 * ConfirmCallback2, whose handleMessage throws to leave the loop.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * "Yes" to adding the new item group: inserts it, confirms and ends the nested loop.
 */
public class ConfirmYesListener4 implements DialogInterface.OnClickListener {
    public final Info_edit2 activity;
    public final ConfirmCallback2 callback;

    public ConfirmYesListener4(Info_edit2 activity, ConfirmCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dao.execSql("insert into item_type (name) values (?)", activity.defaultText.trim());
        Info_edit2.setConfirmed(activity, true);
        // Sent last: once this message is handled the loop is gone, so the insert and the flag
        // must already be done.
        callback.sendMessage(callback.obtainMessage());
    }
}
