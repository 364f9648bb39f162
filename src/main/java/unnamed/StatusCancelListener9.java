/*
 * Declares just a Balance_Sheet_Report constructor and keeps HelpCloseListener's handling
 * unchanged.
 */
package unnamed;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusCancelListener9 extends HelpCloseListener {

    public StatusCancelListener9(Balance_Sheet_Report report) {
        super(report);
    }
}
