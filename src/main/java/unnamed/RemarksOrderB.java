/*
 * Descending remarks comparator typed for Daily_Doc_Report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Orders documents by remarks, Z to A (empty remarks last).
 */
public class RemarksOrderB extends RemarksDescComparator {

    public RemarksOrderB(Daily_Doc_Report report) {
        super(report);
    }
}
