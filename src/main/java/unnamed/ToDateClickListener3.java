/*
 * Hands Accounts_Total_Report to ToDateClickListener, which checks the owner's type when clicked.
 */
package unnamed;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Opens the to-date picker (managed dialog 4).
 */
public class ToDateClickListener3 extends ToDateClickListener {

    public ToDateClickListener3(Accounts_Total_Report report) {
        super(report);
    }
}
