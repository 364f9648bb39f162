/*
 * When a dialog button is clicked, inserts the list's trimmed placeholder text as a new name row
 * in the item_type table. It then marks the list as confirmed and sends a message to the handler
 * so its owner can react.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.old.BranchList_edit;

public class InsertItemTypeListener implements DialogInterface.OnClickListener {
            public final BranchList_edit list;
            public final Handler handler;

            public InsertItemTypeListener(BranchList_edit list, Handler handler) {
                this.list = list;
                this.handler = handler;
            }

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Single quotes are doubled so the name stays inside the SQL string literal
                list.dbHelper.execute("insert into item_type " +
                        " (name ) " +
                        " values( '" + list.placeholder.trim().replace("'", "''") + "'  )");
                // Set after the insert, so the flag is only raised when the statement did not
                // throw.
                BranchList_edit.setConfirmed(list, true);
                // obtainMessage() gives a message bound to this handler with what left at 0 and no
                // data, so the receiver only learns that the step finished.
                handler.sendMessage(handler.obtainMessage());
            }
        }
