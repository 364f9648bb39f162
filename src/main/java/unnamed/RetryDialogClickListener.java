/*
 * Dialog button listener that calls retry on Bill_edit with the handler, string and flags captured
 * at construction, so every press uses the same arguments.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

public class RetryDialogClickListener implements android.content.DialogInterface.OnClickListener {
  public final Bill_edit billEdit;
  public final android.os.Handler handler;
  public final String value;
  public final int flags;

  public RetryDialogClickListener(
      Bill_edit billEdit, android.os.Handler handler, String value, int flags) {
    this.billEdit = billEdit;
    this.handler = handler;
    this.value = value;
    this.flags = flags;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    billEdit.retry(handler, value, flags);
  }
}
