/*
 * Search listener for a ReportFragment that refilters its list as the query text changes and
 * refreshes the list on submit. Both callbacks return false, so the SearchView's default handling
 * still runs.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

public class SearchQueryListener2 implements SearchView.OnQueryTextListener {

    public final ReportFragment fragment;

    public SearchQueryListener2(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // For an empty query, updateList(1) runs first if allItems has entries, with errors
        // ignored. For a non-empty query, updateList(2) runs after filtering, but only if an
        // adapter exists.
        if (TextUtils.isEmpty(newText)) {
            try {
                if (fragment.allItems.size() > 0) {
                    fragment.updateList(1);
                }
            } catch (Exception exp) {
            }
        }

        fragment.filter(newText);
        if (!TextUtils.isEmpty(newText)) {
            if (fragment.adapter != null) fragment.updateList(2);
        }

        return false;
    }


    @Override
    public boolean onQueryTextSubmit(final String query) {
        try {
            fragment.updateList(2);
        } catch (Exception exp) {
        }
        return false;
    }
}
