/*
 * Connects a ReportFragment2 search view to the fragment's filterList and updateFooter.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

// Search box of ReportFragment2: filters the rows as the text changes; the footer shows the full
// total when the box is empty and the filtered total otherwise.
public class SearchQueryListener8 implements SearchView.OnQueryTextListener {
    public final ReportFragment2 fragment;

    public SearchQueryListener8(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.filterList(newText);
        // Mode 1 when the text is empty or null, otherwise 0: typing "a" gives 0, and clearing it
        // again gives 1. The mode is set after filtering so the footer sees the new rows.
        fragment.updateFooter(TextUtils.isEmpty(newText) ? 1 : 0);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.updateFooter(0);
        return false;
    }
}
