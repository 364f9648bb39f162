/*
 * Adds no behaviour to HelpCloseListener; it only forwards the currency revaluation report to the
 * superclass constructor.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Positive button of the revaluation search dialog. The report replaces its handler with
 * SearchValidateListener once the dialog shows, so this only closes the dialog.
 */
public class SearchClickListener4 extends HelpCloseListener {

    public SearchClickListener4(Revaluation_Currency_Report report) {
        super(report);
    }
}
