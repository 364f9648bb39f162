/*
 * Dialog button handler that inserts the owner's groupName as a new row in the groups table. It
 * then marks the ReportFragment as having inserted a group and sends an empty message to the
 * handler given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class GroupInsertClickListener implements DialogInterface.OnClickListener {

    public final ReportFragment owner;
    public final Handler handler;

    public GroupInsertClickListener(ReportFragment owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;

    }


    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // quotes in the name are doubled so they stay inside the SQL literal
        String InsertSQL = "insert into groups  (name ) ";
        // For example, a'b becomes 'a''b', and a null groupName becomes the text null through
        // String.valueOf.
        InsertSQL += " values( '" + String.valueOf(owner.groupName).replace("'", "''") + "'  )";
        owner.db.execSql(InsertSQL);

        ReportFragment.setGroupInserted(owner, true);

        // The message is sent only after the insert and the flag, so its receiver runs after both.
        final Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage());

    }
}
