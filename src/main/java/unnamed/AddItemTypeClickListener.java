/*
 * Handles the confirm button of an add-item-type dialog. It inserts the activity's itemTypeName
 * into the item_type table, marks the helper as saved, and then wakes the caller's handler with an
 * empty message.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class AddItemTypeClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper activity;
    public final Handler handler;

    public AddItemTypeClickListener(DatabaseHelper activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Single quotes are doubled so the name cannot end the SQL string literal.
        activity.execSql("insert into item_type  (name )  values( '" + String.valueOf(activity.itemTypeName).replace("'", "''") + "'  )");
        // The saved flag is set before the message is sent, so code run by the handler already
        // sees it as true.
        DatabaseHelper.setSaved(activity, true);
        handler.sendMessage(handler.obtainMessage());
    }
}
