/*
 * Search listener for the amount and quantity report. Submit and every text change both call
 * filterRows with the current text.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Filters the report groups as the search text changes. */
public class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final Frag_Report5_amount_qty_exp activity;

    public QueryTextHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterRows(query);
        // true marks the submit as handled, so SearchView takes no default search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterRows(newText);
        // Filtering runs on every keystroke, so submit only repeats the same filter.
        return true;
    }
}
