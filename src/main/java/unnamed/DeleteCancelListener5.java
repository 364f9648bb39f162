/*
 * Reuses HelpCloseListener unchanged, with the Daily_Doc_Report screen as owner.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * "No" button of the delete prompt: closes it and deletes nothing.
 */
public class DeleteCancelListener5 extends HelpCloseListener {

    public DeleteCancelListener5(Daily_Doc_Report report) {
        super(report);
    }
}
