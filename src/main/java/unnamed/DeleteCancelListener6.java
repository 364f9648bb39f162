/*
 * Reuses HelpCloseListener unchanged, with the Money_Balance_Report screen as owner.
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * "No" button of the delete prompt: closes it and deletes nothing.
 */
public class DeleteCancelListener6 extends HelpCloseListener {

    public DeleteCancelListener6(Money_Balance_Report report) {
        super(report);
    }
}
