/*
 * Handles three footer views of ItemBalanceFragment with one listener, dispatching on the clicked
 * view's id.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

// Footer buttons of ItemBalanceFragment: add opens a new entry; the arrows page through the host.
public class NavigationClickListener implements View.OnClickListener {
    public final ItemBalanceFragment fragment;

    public NavigationClickListener(ItemBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_add_amount) {
            fragment.amount_add_btn(v);
        } else if ((v.getId() == R.id.move_left || v.getId() == R.id.move_right) && fragment.callback != null) {
            fragment.callback.onButtonClicked(v);
        }
    }
}
