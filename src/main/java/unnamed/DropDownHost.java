/*
 * Shared base for a category list fragment: listeners set filterValue and selection, refresh
 * starts CategoryListRefresher on a new thread with this fragment, and uiHandler handles the
 * completion message. onCreate must run first, since dbHelper is created there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

/**
 * Base of the category list page the DropDownHost listeners work on: a filter value, the chosen
 * list option and pull-to-refresh. Refreshing writes the filtered list to a PDF in the background;
 * uiHandler gets "1" when it is done. Turning the option into its label is up to the page.
 */
public abstract class DropDownHost extends Fragment {
    public DatabaseHelper dbHelper;
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public String filterValue = "";
    public Selection selection = new Selection();
    public String listOptions = "";
    // "1": the export is written; it is opened and the refresh spinner stops.
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ("1".equals(String.valueOf(msg.obj))) {
                dbHelper.openPdf(dbHelper.buildQuery(filterValue) + ".pdf");
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }
        }
    };

    /** The chosen list option. */
    public static class Selection {
        public int value = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DatabaseHelper(null, getActivity());
    }

    /** Runs the list export for the current filter off the UI thread. */
    public void refresh() {
        // Each call starts its own thread.
        new Thread(new CategoryListRefresher(this)).start();
    }

    /** The label of a list option. */
    public abstract String convertSelection(int value);
}
