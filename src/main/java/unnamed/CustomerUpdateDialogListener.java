/*
 * Dialog button listener for Customer_Det_List_edit5 that clears the activity's confirmed flag
 * through setConfirmedC, then posts an empty message to the given handler.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerUpdateDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Customer_Det_List_edit5 activity;
  public final android.os.Handler handler;

  public CustomerUpdateDialogListener(
      Customer_Det_List_edit5 activity,
      android.os.Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    // The flag is reset before the message is sent, so any work the handler does sees it as false.
    Customer_Det_List_edit5.setConfirmedC(activity, false);
    handler.sendMessage(handler.obtainMessage());
  }
}
