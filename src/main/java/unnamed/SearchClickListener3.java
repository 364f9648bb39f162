/*
 * Routes footer button clicks by view id: the add button goes to amount_add_btn, and the move
 * arrows go to the fragment's callback.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

// Footer buttons of ReportFragment2: add opens a new bill; the arrows page through the pager host.
public class SearchClickListener3 implements View.OnClickListener {
    public final ReportFragment2 fragment;

    public SearchClickListener3(ReportFragment2 fragment) {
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
