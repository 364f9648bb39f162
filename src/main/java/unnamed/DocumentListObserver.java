/*
 * Passes each new paged list to the report's adapter7 for diffing and display, then hides the
 * progress indicator, so the progress shows until the list has been submitted.
 */
package unnamed;

import android.arch.lifecycle.Observer;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Shows each new page list of the documents report and closes the progress dialog.
 */
public class DocumentListObserver implements Observer<PagedList<ListItem>> {
    public final Daily_Doc_Report2 report;

    public DocumentListObserver(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onChanged(PagedList<ListItem> list) {
        report.adapter7.submitList(list);
        report.showProgress(false);
    }
}
