/*
 * One click listener shared by two buttons of the Customer_Det_List_edit5 screen; it picks which
 * activity method to run from the clicked view's id.
 */
package unnamed;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class AmountButtonClickListener implements android.view.View.OnClickListener {
  public final Customer_Det_List_edit5 activity;

  public AmountButtonClickListener(Customer_Det_List_edit5 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    // A click from a view with any other id does nothing.
    if (v.getId() == R.id.img_fwd_amount) {
      activity.amount_fwd_btn(v);
    } else if (v.getId() == R.id.img_u_currency) {
      activity.u_currency_btn(v);
    }
  }
}
