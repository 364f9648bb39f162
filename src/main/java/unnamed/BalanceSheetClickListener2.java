/*
 * Adds no behaviour of its own; the balance sheet report is handed to FromDateClickListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Opens the from-date picker (managed dialog 0) of the balance sheet search.
 */
public class BalanceSheetClickListener2 extends FromDateClickListener {

    public BalanceSheetClickListener2(Balance_Sheet_Report report) {
        super(report);
    }
}
