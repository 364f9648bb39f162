package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ToggleClickListener3 implements View.OnClickListener {
   public final Customer_Det_List_edit4 activity;
   public final boolean enabledFlag;

   public ToggleClickListener3(Customer_Det_List_edit4 activity, boolean enabled) {
      this.activity = activity;
      this.enabledFlag = enabled;
   }

   @Override
   public void onClick(View v) {
      // Passes the clicked view and the flag fixed at construction to onAttachClick.
      this.activity.onAttachClick(v, this.enabledFlag);
   }
}
