/*
 * Only binds the report as owner; the parent class decides what a click opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Opens the from-date picker (managed dialog 0).
 */
public class FromDateClickListener2 extends FromDateClickListener {

    public FromDateClickListener2(Accounts_Total_Report report) {
        super(report);
    }
}
