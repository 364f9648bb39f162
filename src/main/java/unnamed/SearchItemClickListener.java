/*
 * Forwards a suggestion picked from Bill_edit's search dropdown to selectSearchItem, passing only
 * the name of the picked row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** An item picked in the search field opens the item dialog for it. */
public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;

    public SearchItemClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's rows must be ReportRow3; any other row type fails this cast.
        activity.selectSearchItem(((ReportRow3) parent.getItemAtPosition(position)).getName());
    }
}
