/*
 * Adds no behaviour to HelpCloseListener; it only forwards the bills report to the superclass
 * constructor.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

// The search button gets Bills2ReportFilterListener after show(); this one only closes the dialog.
public class SearchConfirmListener4 extends HelpCloseListener {

    public SearchConfirmListener4(Bills2_Report report) {
        super(report);
    }
}
