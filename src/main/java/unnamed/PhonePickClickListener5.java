/*
 * Click listener that hands the clicked view to Bill_edit's phone_pick_btn, which does all the
 * work.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class PhonePickClickListener5 implements View.OnClickListener {
    public final Bill_edit activity;

    public PhonePickClickListener5(Bill_edit bill_edit) {
        this.activity = bill_edit;
    }

    @Override
    public void onClick(View view) {
        activity.phone_pick_btn(view);

    }
}
