/*
 * Click listener shared by several views: the currency image calls u_currency_btn, and every other
 * view it is set on calls amount_fwd_btn, each with the tapped view.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ForwardAmountClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public ForwardAmountClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == info.zalmenia.inventory.R.id.img_u_currency) {
            activity.u_currency_btn(v);
        } else {
            activity.amount_fwd_btn(v);
        }
    }
}
