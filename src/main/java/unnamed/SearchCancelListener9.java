/*
 * Adds no behaviour to HelpCloseListener; it only accepts the daily expense balance report as its
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class SearchCancelListener9 extends HelpCloseListener {

    public SearchCancelListener9(Report9_expenses_balance_daily activity) {
        super(activity);
    }
}
