/*
 * Forwards clicks to the activity's sort_name_click; any exception it throws is caught and
 * dropped, so the click then has no visible effect.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

public class SortNameClickListener implements View.OnClickListener {
   public final Frag_Report3_item_balance activity;

   public SortNameClickListener(Frag_Report3_item_balance activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      try {
         this.activity.sort_name_click(v);
      } catch (Exception e) {
      }
   }
}
