/*
 * Click handler for a report header. It toggles the fragment's sort order, then applies that order
 * through reportDao using the stored TextView. Any exception from either step is swallowed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class FragmentClickListener implements View.OnClickListener {
    public final ItemReportFragment host;

    public final TextView view;

    public FragmentClickListener(ItemReportFragment itemReportFragment, TextView textView) {
        this.host = itemReportFragment;
        this.view = textView;
    }

    @Override
    public void onClick(View view) {
        try {
            // The toggle runs first so that applySort receives the updated sortOrder.
            host.toggleSortOrder(view);
            host.reportDao.applySort(host.getActivity(), this.view, host.sortOrder);
        } catch (Exception unused) {
        }
    }
}
