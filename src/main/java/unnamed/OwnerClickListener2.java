/*
 * Routes clicks to the matching CalcActivity handler by view id; the move-left and move-right
 * buttons go to the activity's button listener instead.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

public class OwnerClickListener2 implements View.OnClickListener {

    public final CalcActivity owner;
    public OwnerClickListener2(final CalcActivity owner){
        this.owner=owner;}

    @Override
    public void onClick(View v) {


        // Ids are compared one at a time in this order; a view whose id matches none of them gets
        // no action.
        if (v.getId() == R.id.img_add_amount)
            owner.amount_add_btn(v);
        else if (v.getId() == R.id.img_fwd_amount)
            owner.amount_fwd_btn(v);
        else if (v.getId() == R.id.img_call)
            owner.call_btn(v);
        else if (v.getId() == R.id.img_help)
            owner.help_btn(v);
        else if (v.getId() == android.R.id.empty)
            owner.empty_btn(v);
        else if (v.getId() == R.id.move_left || v.getId() == R.id.move_right)
            CalcActivity.getButtonListener(owner).onButtonClicked(v);

    }
}
