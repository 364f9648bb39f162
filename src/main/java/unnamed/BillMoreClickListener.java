/*
 * Forwards a click to the bill activity's more_item handler, passing the clicked view unchanged.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoreClickListener implements View.OnClickListener {
   public final Bill_move billActivity;

   public BillMoreClickListener(Bill_move activity) {
      this.billActivity = activity;
   }

   @Override
   public void onClick(View view) {
      this.billActivity.more_item(view);
   }
}
