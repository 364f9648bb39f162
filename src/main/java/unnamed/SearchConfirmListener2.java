/*
 * Adds no behaviour to HelpCloseListener; it only forwards the daily document report to the
 * superclass constructor.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Positive button of the documents search dialog. The report replaces its handler with
 * ReportFilterClickListener once the dialog shows, so this only closes the dialog.
 */
public class SearchConfirmListener2 extends HelpCloseListener {

    public SearchConfirmListener2(Daily_Doc_Report report) {
        super(report);
    }
}
