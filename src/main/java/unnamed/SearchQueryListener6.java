package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class SearchQueryListener6 implements SearchView.OnQueryTextListener {
    public final Account_Tree_Det act3;

    public SearchQueryListener6(Account_Tree_Det realActivity) {
        act3=realActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        // An empty query sets listPosition 1. Filtering still runs with the empty text.
        if (TextUtils.isEmpty(newText)) {
            act3.listPosition = 1;
        }
        act3.filterAccounts(  newText);
        TextUtils.isEmpty(newText);

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting a query resets listPosition to 0.
        act3.listPosition = 0;
        return false;
    }
 }
