/*
 * Click listener that shows dialog 0 on Bill_inv, then sets the activity's save_state to 1.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv;

public class ShowDialogClickListener implements android.view.View.OnClickListener {
  public final Bill_inv activity;

  public ShowDialogClickListener(Bill_inv activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.showDialog(0);
    activity.save_state = 1;
  }
}
