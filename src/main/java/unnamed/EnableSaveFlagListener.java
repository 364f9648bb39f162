/*
 * Click handler that only sets the pending flag on a Customer_Det_List_edit4 screen to true; it
 * never clears it.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class EnableSaveFlagListener implements View.OnClickListener {

    public final Customer_Det_List_edit4 activity;

    public EnableSaveFlagListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pending = true;
    }
}
