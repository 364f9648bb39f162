/*
 * Click handler that passes the clicked view straight to phone_pick_btn on the held
 * Customer_Det_List_edit4 and adds no logic of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class PhonePickClickListener2 implements View.OnClickListener {
    public final Customer_Det_List_edit4 listEdit;

    public PhonePickClickListener2(Customer_Det_List_edit4 customer_Det_List_edit4) {
        this.listEdit = customer_Det_List_edit4;
    }

    @Override
    public void onClick(View view) {
        this.listEdit.phone_pick_btn(view);
    }
}
