/*
 * Connects a SearchView to an ActivityHost: each text change filters its list, switching to search
 * mode 1 when the text is cleared. A submit switches to mode 2 and runs submitSearch.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

public class SearchQueryListener14 implements SearchView.OnQueryTextListener
{
    public final ActivityHost searchPanel;

    public SearchQueryListener14(ActivityHost sh)
    {
        this.searchPanel = sh;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            searchPanel.setSearchMode(1);
        }
        searchPanel.filterList(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchPanel.setSearchMode(2);
        ActivityHost.submitSearch(searchPanel);
        return false;
    }
}
