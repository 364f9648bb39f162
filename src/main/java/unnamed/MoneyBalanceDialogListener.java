/*
 * Dialog click listener for Money_Balance_Report; its onClick body is empty, so a press runs no
 * code of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

public class MoneyBalanceDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Money_Balance_Report activity;

  public MoneyBalanceDialogListener(Money_Balance_Report activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {}
}
