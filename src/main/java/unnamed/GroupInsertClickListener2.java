/*
 * Dialog button handler that inserts the activity's missingText as a new group name, records a yes
 * result on the Bill_edit activity, then signals the handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

public class GroupInsertClickListener2
implements DialogInterface.OnClickListener {
   public final Bill_edit activity;
   public final Handler handler;

   public GroupInsertClickListener2(Bill_edit activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int n) {
      // Single quotes are doubled for the SQL literal, so a name a'b is written as 'a''b'.
      this.activity.helper.execSql("insert into groups  (name )  values( '" + String.valueOf(this.activity.missingText).replace("'", "''") + "'  )");
      Bill_edit.setYesNoResult(this.activity, true);
      // The empty message is posted only after the yes result is set, so whatever the handler runs
      // sees that result.
      this.handler.sendMessage(this.handler.obtainMessage());
   }
}
