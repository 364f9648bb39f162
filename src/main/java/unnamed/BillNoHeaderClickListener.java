/*
 * Handles a tap on the first header by toggling the fragment's sort and redrawing the arrow.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

// First header column of ReportFragment2: toggles the sort and updates the header's arrow.
public class BillNoHeaderClickListener implements View.OnClickListener {
    public final ReportFragment2 fragment;
    public final TextView header;

    public BillNoHeaderClickListener(ReportFragment2 fragment, TextView header) {
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleSort(v);
        // Runs after toggleSort, so the arrow shows the new sortState.
        fragment.dataHelper.setSortIcon(fragment.getActivity(), header, fragment.sortState);
    }
}
