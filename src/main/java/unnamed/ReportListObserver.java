/*
 * LiveData observer that hands every new PagedList of ListItem to the report's adapter8 and then
 * hides the progress dialog, so the dialog stays up until the first list arrives.
 */
package unnamed;

import android.arch.lifecycle.Observer;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Shows each new page list of the journal report and closes the progress dialog.
 */
public class ReportListObserver implements Observer<PagedList<ListItem>> {
    public final Daily_Trans_Report2 report;

    public ReportListObserver(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onChanged(PagedList<ListItem> list) {
        report.adapter8.submitList(list);
        report.showProgress(false);
    }
}
