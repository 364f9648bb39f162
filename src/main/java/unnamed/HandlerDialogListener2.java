/*
 * A dialog button handler that opens the activity's new-name dialog, passing on the Handler given
 * at construction; which button was clicked is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class HandlerDialogListener2 implements DialogInterface.OnClickListener {
   public final Customer_Det_List_edit5 activity;
   public final Handler handler;

   public HandlerDialogListener2(Customer_Det_List_edit5 activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.showNewNameDialog(this.handler);
   }
}
