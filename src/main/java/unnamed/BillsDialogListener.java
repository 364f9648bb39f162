/*
 * Dialog click listener for Bills2; its onClick body is empty, so a press runs no code of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2;

public class BillsDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Bills2 activity;

  public BillsDialogListener(Bills2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {}
}
