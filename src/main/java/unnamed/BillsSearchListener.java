/*
 * Search-box listener for Bills2_: empty text reloads with loadData(false, ""), typed text goes to
 * onQueryChanged, and a submitted query reloads with loadData(true, query).
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Bills2_;

public class BillsSearchListener implements SearchView.OnQueryTextListener {
    public final Bills2_ activity;

    public BillsSearchListener(Bills2_ activity) {
        this.activity = activity;
    }


    @Override
    public boolean onQueryTextChange(String query) {
        Log.d("search=", "onQueryTextChange");
        // The two checks test the same emptiness, so exactly one branch runs; TextUtils.isEmpty
        // also treats null as empty.
        if (TextUtils.isEmpty(query)) {
            activity.loadData(false, "");
        }

        if (!TextUtils.isEmpty(query)) {
            activity.onQueryChanged(query);
        }

        // Returning false lets the SearchView keep its default behaviour of showing suggestions.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query.length() == 0) {
            activity.loadData(false, "");
        } else {
            activity.loadData(true, query);
        }

        // false leaves the SearchView's default submit action in place.
        return false;
    }
}
