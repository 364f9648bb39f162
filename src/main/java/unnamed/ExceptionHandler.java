/*
 * A Handler bound to an activity whose handleMessage throws a RuntimeException for each message it
 * receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ExceptionHandler extends Handler {
   public final Customer_Det_List_edit4 activity;

   public ExceptionHandler(Customer_Det_List_edit4 activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      throw new RuntimeException();
   }
}
