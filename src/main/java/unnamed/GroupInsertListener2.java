/*
 * Dialog listener that inserts the activity's current groupName as a new row in the groups table,
 * marks the group as added on the activity, and then signals the handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Offer_edit;

public class GroupInsertListener2 implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final Handler handler;

    public GroupInsertListener2(Offer_edit offer_edit, Handler handler) {
        this.activity = offer_edit;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Single quotes are doubled to keep the SQL literal intact
        this.activity.db.execSql("insert into groups  (name )  values( '" + String.valueOf(this.activity.groupName).replace("'", "''") + "'  )");
        Offer_edit.setGroupAdded(this.activity, true);
        // An empty message is sent only after the insert and the flag update have run.
        this.handler.sendMessage(this.handler.obtainMessage());
    }
}
