/*
 * Handles a tap on ItemBalanceFragment's date header. It copies the adapter's displayed rows into
 * the fragment, flips the sort order, then redraws the header's arrow for the new order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

// Date header of ItemBalanceFragment: toggles date/balance order and updates the header's arrow.
public class DateHeaderClickListener implements View.OnClickListener {
    public final ItemBalanceFragment fragment;
    public final TextView header;

    public DateHeaderClickListener(ItemBalanceFragment fragment, TextView header) {
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // Done before the toggle, so toggleSortOrder works on the rows currently displayed.
        fragment.items = fragment.adapter.displayedItems;
        fragment.toggleSortOrder(v);
        // Runs after the toggle, so the arrow reflects the new sortOrder.
        fragment.repository.setSortIndicator(fragment.getActivity(), header, fragment.sortOrder);
    }
}
