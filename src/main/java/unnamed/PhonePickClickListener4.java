/*
 * Forwards a click to the activity's phone_pick_btn method, passing along the clicked view.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class PhonePickClickListener4 implements View.OnClickListener {
    public final Offer_edit activity;

    public PhonePickClickListener4(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone_pick_btn(v);
    }
}
