/*
 * Only narrows the owner type to Daily_Doc_Report; the click behaviour comes unchanged from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Closes the help dialog of the daily documents report.
 */
public class HelpCloseListener2 extends HelpCloseListener {

    public HelpCloseListener2(Daily_Doc_Report report) {
        super(report);
    }
}
