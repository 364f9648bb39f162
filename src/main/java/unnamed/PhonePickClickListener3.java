/*
 * Click listener that forwards every click, with its view, to the Bill_edit activity's
 * phone_pick_btn handler.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class PhonePickClickListener3 implements View.OnClickListener {

    public final Bill_edit activity;
    public PhonePickClickListener3(final Bill_edit activity) {
        this.activity=activity;}

    @Override
    public void onClick(View v) {
        activity.phone_pick_btn(v);
    }
}
