/*
 * Wraps ItemBalanceFragment's own click handling so the header's sort arrow is refreshed right
 * after the order changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

// Type header of ItemBalanceFragment: the fragment toggles amount/name order, then the header's
// arrow is updated.
public class TypeHeaderClickListener implements View.OnClickListener {
    public final ItemBalanceFragment fragment;
    public final TextView header;

    public TypeHeaderClickListener(ItemBalanceFragment fragment, TextView header) {
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
        // Must follow fragment.onClick, so setSortIndicator sees the sortOrder that click just
        // set.
        fragment.repository.setSortIndicator(fragment.getActivity(), header, fragment.sortOrder);
    }
}
