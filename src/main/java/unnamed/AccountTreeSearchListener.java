/*
 * Connects a SearchView to Account_Tree_Main: every text change filters the accounts, and an empty
 * query first calls resetIndex(1). Submitting a query calls resetIndex(0). Both callbacks return
 * false, so SearchView keeps its default handling.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class AccountTreeSearchListener implements SearchView.OnQueryTextListener {

    public final Account_Tree_Main activity;

    public AccountTreeSearchListener(final Account_Tree_Main activity){
        this.activity = activity;
    }
    @Override
    public boolean onQueryTextChange(String query) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(query)) {
            activity.resetIndex(1);
        }
        activity.filterAccounts(query);
        TextUtils.isEmpty(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.resetIndex(0);
        return false;
    }
}
