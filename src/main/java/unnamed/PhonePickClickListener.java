/*
 * Click listener that forwards each click, with its view, to phone_pick_btn on
 * Customer_Det_List_edit3.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class PhonePickClickListener implements android.view.View.OnClickListener {
  public final Customer_Det_List_edit3 activity;

  public PhonePickClickListener(Customer_Det_List_edit3 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.phone_pick_btn(v);
  }
}
