package unnamed;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ExpensesRemoveCancelListener extends HelpCloseListener {

    public ExpensesRemoveCancelListener(Report9_expenses_balance_daily_det activity) {
        super(activity);
    }
}
