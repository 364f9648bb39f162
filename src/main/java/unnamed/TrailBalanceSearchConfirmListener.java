/*
 * HelpCloseListener reused as the trial balance search dialog's positive button.
 */
package unnamed;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Positive button of the search dialog. The report replaces its handler with
 * TrailBalanceSearchDialogListener once the dialog shows, so this only closes the dialog.
 */
public class TrailBalanceSearchConfirmListener extends HelpCloseListener {

    public TrailBalanceSearchConfirmListener(Trail_Balance_Report report) {
        super(report);
    }
}
