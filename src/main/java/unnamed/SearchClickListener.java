/*
 * Adds no behaviour to HelpCloseListener. Its three constructors let the accounts total report,
 * the item report fragment or the amount expense report be passed, and each one forwards its
 * screen unchanged to the superclass.
 */
package unnamed;

import info.zalmenia.inventory.activity.Accounts_Total_Report;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/**
 * Positive button of an advanced search dialog. The screen replaces the button's handler with
 * its own search listener once the dialog shows, so this only closes the dialog.
 */
public class SearchClickListener extends HelpCloseListener {

    public SearchClickListener(Accounts_Total_Report report) {
        super(report);
    }

    public SearchClickListener(ItemReportFragment fragment) {
        super(fragment);
    }

    public SearchClickListener(Frag_Report2_amount_exp report) {
        super(report);
    }
}
