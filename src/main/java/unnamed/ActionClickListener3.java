/*
 * Routes clicks from four image buttons to the matching AdapterHelper method by comparing the
 * clicked view's id; a click on a view with any other id does nothing.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

public class ActionClickListener3 implements View.OnClickListener {
    public final AdapterHelper helper;

    public ActionClickListener3(AdapterHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Each branch passes the clicked view on to the helper unchanged.
        if (v.getId() == R.id.img_help) {
            helper.help_btn(v);
        } else if (v.getId() == R.id.img_add_amount) {
            helper.amount_add_btn(v);
        } else if (v.getId() == R.id.img_add) {
            helper.add_btn(v);
        } else if (v.getId() == R.id.img_move_tr) {
            helper.move_tr_btn(v);
        }
    }
}
