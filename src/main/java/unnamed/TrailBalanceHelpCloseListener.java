/*
 * Gives the trial balance report HelpCloseListener's behaviour with no changes.
 */
package unnamed;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Closes the help dialog of the trial balance.
 */
public class TrailBalanceHelpCloseListener extends HelpCloseListener {

    public TrailBalanceHelpCloseListener(Trail_Balance_Report report) {
        super(report);
    }
}
