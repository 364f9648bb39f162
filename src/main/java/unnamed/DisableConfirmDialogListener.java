/*
 * Passes the report to HelpCloseListener, which supplies all of this listener's behaviour.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class DisableConfirmDialogListener extends HelpCloseListener {

    public DisableConfirmDialogListener(Daily_Trans_Report2 report) {
        super(report);
    }
}
