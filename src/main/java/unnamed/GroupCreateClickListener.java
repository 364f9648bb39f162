/*
 * Dialog click handler that adds a row to the groups table, named after the host's groupName and
 * escaped as an SQL string literal. It then refreshes the host's group data and signals the
 * handler with an empty message.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Handler;

public class GroupCreateClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper host;
    public final Handler handler;

    public GroupCreateClickListener(DatabaseHelper host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        host.executeSql("insert into groups  (name )  values( "
                + DatabaseUtils.sqlEscapeString(String.valueOf(host.groupName)) + "  )");

        // The refresh runs after the insert, so the new group is already in its result.
        DatabaseHelper.refreshGroups(host, true);

        // The message carries no data; its arrival alone tells the handler's owner that the groups
        // changed.
        handler.sendMessage(handler.obtainMessage());
    }
}
