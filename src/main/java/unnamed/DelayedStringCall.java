/*
 * Runnable that passes the stored string to processBarcode on Bill_edit when run, so the call can
 * be posted to run later.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

public class DelayedStringCall implements Runnable {
  public final Bill_edit billEdit;
  public final String value;

  public DelayedStringCall(Bill_edit billEdit, String value) {
    this.billEdit = billEdit;
    this.value = value;
  }

  @Override
  public void run() {
    billEdit.processBarcode(value);
  }
}
