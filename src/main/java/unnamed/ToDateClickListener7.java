/*
 * Registers Balance_Sheet_Report as the owner; ToDateClickListener's type check at click time
 * decides what the click opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the balance sheet search.
 */
public class ToDateClickListener7 extends ToDateClickListener {

    public ToDateClickListener7(Balance_Sheet_Report report) {
        super(report);
    }
}
