/*
 * Relies on HelpCloseListener for the click handling; only the Daily_Doc_Report constructor is
 * declared here.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusCancelListener5 extends HelpCloseListener {

    public StatusCancelListener5(Daily_Doc_Report report) {
        super(report);
    }
}
