/*
 * Shared fragment base for grouped report pages; ActivityHost listeners reach its state through
 * the public fields and static helpers without knowing the concrete page. A search flows from the
 * two inputs into primaryValue and secondaryValue, then through submitSearch to the page's submit,
 * which reloads the groups; filterList only narrows what the adapter already holds.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of the expandable group report the ActivityHost listeners work on: a group adapter of
 * ReportRow groups, a two-value search dialog (primary/secondary input) and a search mode.
 * Running the search and loading a group's children is up to the page.
 */
public abstract class ActivityHost extends Fragment {
    public GroupAdapter groupAdapter;
    public TextView primaryInput;
    public TextView secondaryInput;
    public String primaryValue = "%";
    public String secondaryValue = "%";
    public int resultCode = 0;
    public int searchMode = 0;

    /** The page's group adapter; parents are the groups on screen. */
    public static class GroupAdapter extends ExpenseGroupAdapter {
        public ArrayList<ReportRow> parents;

        public GroupAdapter(Context context, ArrayList<ReportRow> groups) {
            super(context, groups);
            parents = groups;
        }

        @Override
        public void notifyDataSetChanged() {
            // parents is re-pointed to the base adapter's groups on every change, so if the base
            // class swaps that list, parents follows the new one instead of the list given to the
            // constructor.
            parents = groups;
            super.notifyDataSetChanged();
        }
    }

    public static GroupAdapter getGroupAdapter(ActivityHost host) {
        return host.groupAdapter;
    }

    /** A submitted search query runs the search like the dialog's save button. */
    public static void submitSearch(ActivityHost host) {
        host.submit();
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    /** Filters the groups on screen. */
    public void filterList(String text) {
        // Before the adapter exists the call is skipped, so typing that early is dropped rather
        // than failing.
        if (groupAdapter != null) groupAdapter.getFilter().filter(text);
    }

    // ---- page-specific actions ----

    /** Reloads the groups with primaryValue/secondaryValue. */
    public abstract void submit();

    /** The child rows of one group. */
    public abstract ArrayList<ItemRow> loadChildren(String groupKey);
}
