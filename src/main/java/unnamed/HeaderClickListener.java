/*
 * Thin delegate: the clicked header view is passed on unchanged, so the fragment's onClick
 * receives it as v.
 */
package unnamed;

import android.view.View;

// First header of CustomerLedgerFragment2: hands the click to the fragment, which toggles the sort
// (the name header of CustomerLedgerFragment likewise).
public class HeaderClickListener implements View.OnClickListener {
    public final View.OnClickListener fragment;

    public HeaderClickListener(View.OnClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
