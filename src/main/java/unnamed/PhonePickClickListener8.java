/*
 * Click handler that forwards each click, with the clicked view, to the activity's phone_pick_btn
 * method and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class PhonePickClickListener8 implements View.OnClickListener {
    public final Customer_Det_List_edit3 activity;

    public PhonePickClickListener8(Customer_Det_List_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone_pick_btn(v);
    }
}
