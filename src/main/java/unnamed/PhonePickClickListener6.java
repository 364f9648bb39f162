/*
 * View click handler that forwards the clicked view to the Offer_edit activity's phone_pick_btn.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class PhonePickClickListener6 implements View.OnClickListener {
    public final Offer_edit activity;

    public PhonePickClickListener6(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phone_pick_btn(view);
    }
}
