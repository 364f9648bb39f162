/*
 * Routes the ledger footer's clicks by view id: the add button goes to the fragment's own handler,
 * and the two arrows go to a host listener.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

// Footer buttons of CustomerLedgerFragment: the arrows page through the host, add opens the new
// customer dialog.
public class ArrowClickListener implements View.OnClickListener {
    public final CustomerLedgerFragment fragment;

    public ArrowClickListener(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_add_amount) {
            fragment.amount_add_btn(v);
        } else if (v.getId() == R.id.move_left || v.getId() == R.id.move_right) {
            // The host listener is looked up on every click; when there is none, the arrow click
            // is dropped, and clicks from any other id are ignored.
            CustomerLedgerFragment.ViewClickListener host = CustomerLedgerFragment.getViewClickListener(fragment);
            if (host != null) host.onButtonClicked(v);
        }
    }
}
