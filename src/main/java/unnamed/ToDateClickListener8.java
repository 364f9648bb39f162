/*
 * Registers Revaluation_Currency_Report as the owner; ToDateClickListener's type check at click
 * time decides what the click opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the revaluation search.
 */
public class ToDateClickListener8 extends ToDateClickListener {

    public ToDateClickListener8(Revaluation_Currency_Report report) {
        super(report);
    }
}
