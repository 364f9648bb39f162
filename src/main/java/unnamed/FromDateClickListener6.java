/*
 * Toggles the fragment's sort order first, then redraws the header arrow from the updated
 * sortState. With the calls reversed, the arrow would show the previous order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

// Second header column of ReportFragment2: toggles the amount order and updates the header's arrow.
public class FromDateClickListener6 implements View.OnClickListener {
    public final ReportFragment2 fragment;
    public final TextView header;

    public FromDateClickListener6(ReportFragment2 fragment, TextView header) {
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleSortOrder(v);
        fragment.dataHelper.setSortIcon(fragment.getActivity(), header, fragment.sortState);
    }
}
