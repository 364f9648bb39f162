/*
 * Dialog click listener for Bill_move; its onClick body is empty, so a press runs no code of its
 * own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Bill_move activity;

  public BillMoveDialogListener(Bill_move activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {}
}
