/*
 * Search-view listener that filters the customer list on every text change and adds nothing on
 * submit.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerSearchQueryListener implements SearchView.OnQueryTextListener {

    public final Customer_Det_List_edit2 activity;

    public CustomerSearchQueryListener(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterList(newText);
        // Returning false marks the event unhandled, so the SearchView's default action still
        // runs.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
