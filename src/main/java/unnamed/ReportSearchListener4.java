/*
 * Search listener that makes the amount/expense activity's list follow the query live,
 * re-filtering on each change through applyFilter.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/**
 * Holds the activity so that both callbacks can act on it.
 */
public class ReportSearchListener4 implements SearchView.OnQueryTextListener {
    public final Frag_Report2_amount_exp activity;

    public ReportSearchListener4(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (TextUtils.isEmpty(s)) {
        }
        // The progress indicator brackets applyFilter and is shown for empty text too.
        activity.setSupportProgressBarIndeterminateVisibility(true);
        activity.applyFilter(s);
        // Hidden straight after the call, so the spinner shows only while applyFilter runs on this
        // thread.
        activity.setSupportProgressBarIndeterminateVisibility(false);

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit only collapses the groups; false keeps the SearchView's default handling.
        activity.collapseAllGroups();
        return false;
    }
}
