/*
 * Ascending remarks comparator typed for Daily_Doc_Report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Orders documents by remarks, A to Z (empty remarks first).
 */
public class RemarksOrderA extends RemarksAscComparator {

    public RemarksOrderA(Daily_Doc_Report report) {
        super(report);
    }
}
