/*
 * Dispatches footer taps by view id.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

// Footer buttons of CustomerLedgerFragment2: add opens the add-amount screen; the arrows page
// through the pager host.
public class FooterClickListener implements View.OnClickListener {
    public final CustomerLedgerFragment2 fragment;

    public FooterClickListener(CustomerLedgerFragment2 fragment) {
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
