/*
 * Opens the transaction for a tapped row of the daily transaction report, after saving the first
 * visible row and current search text in static fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransItemClickListener implements AdapterView.OnItemClickListener {
    public final Daily_Trans_Report report;

    public DailyTransItemClickListener(Daily_Trans_Report report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold CustomerRecord items, or this cast throws ClassCastException.
        CustomerRecord customerRecord = (CustomerRecord) parent.getItemAtPosition(position);
        Daily_Trans_Report.savedScrollPosition = report.listView.getFirstVisiblePosition();
        // A null query becomes an empty string; only the record id, not its name, is passed on
        // below.
        DatabaseHelper.lastSearchQuery = (report.searchView.getQuery() != null)
                ? report.searchView.getQuery().toString()
                : "";
        report.dbHelper.openTransaction(customerRecord.getId(), report);
    }
}
