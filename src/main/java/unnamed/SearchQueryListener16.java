/*
 * Search box listener that passes every text change, including empty text, to the host's
 * applyQuery and calls submitSearch with 2 on submit. Both callbacks return false, leaving the
 * SearchView's default handling in place.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

public class SearchQueryListener16 implements SearchView.OnQueryTextListener {
    public final DialogOwner2 host;

    public SearchQueryListener16(DialogOwner2 host) {
        this.host = host;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
        }
        host.applyQuery(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        host.submitSearch(2);
        return false;
    }
}
