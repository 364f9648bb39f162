/*
 * Click handler that, on a tap of the view it is attached to, asks the Bill_adj activity to show
 * its dropdown dialog for the adapter and text field captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjustClickListener
implements View.OnClickListener {
   public final Bill_adj activity;
   public final ArrayAdapter adapter;
   public final AutoCompleteTextView textView;

   public BillAdjustClickListener(Bill_adj activity, ArrayAdapter adapter, AutoCompleteTextView textView) {
      this.activity = activity;
      this.adapter = adapter;
      this.textView = textView;
   }

   @Override
   public void onClick(View view) {
      // One listener serves one adapter and field pair, passed on as given.
      this.activity.showDropdownDialog(this.adapter, this.textView);
   }
}
