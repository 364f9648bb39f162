/*
 * Opens the document for a tapped row of the daily document report, first saving the list's first
 * visible row and current search text in static fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocItemClickListener implements AdapterView.OnItemClickListener {
    public final Daily_Doc_Report report;

    public DailyDocItemClickListener(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold CustomerRecord items, or this cast throws ClassCastException.
        CustomerRecord customerRecord = (CustomerRecord) parent.getItemAtPosition(position);
        // Kept in a static field, so it is not tied to this report instance.
        Daily_Doc_Report.instanceCounter = report.listView.getFirstVisiblePosition();
        // A null query is stored as an empty string.
        DatabaseHelper.lastSearchQuery = (report.searchView.getQuery() != null)
                ? report.searchView.getQuery().toString()
                : "";
        report.dbHelper.openDocument(customerRecord.getId(), customerRecord.getName(), report);
    }
}
