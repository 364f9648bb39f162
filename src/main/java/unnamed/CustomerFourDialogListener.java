/*
 * Dialog click listener for Customer_Det_List_edit4; its onClick body is empty, so a press runs no
 * code of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerFourDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Customer_Det_List_edit4 activity;

  public CustomerFourDialogListener(Customer_Det_List_edit4 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {}
}
