/*
 * Gives Money_Balance_Report's cancel button the shared HelpCloseListener behaviour, with the
 * report as its owner.
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusUpdateCancelListener extends HelpCloseListener {

    public StatusUpdateCancelListener(Money_Balance_Report report) {
        super(report);
    }
}
