/*
 * Forwards a click on its view to the customer editor's calc_pick_btn, passing the clicked view
 * along unchanged.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CalcClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CalcClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calc_pick_btn(v);
    }
}
