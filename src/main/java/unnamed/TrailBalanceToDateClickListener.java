/*
 * Reuses ToDateClickListener unchanged for the trial balance report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the trial balance search.
 */
public class TrailBalanceToDateClickListener extends ToDateClickListener {

    public TrailBalanceToDateClickListener(Trail_Balance_Report report) {
        super(report);
    }
}
