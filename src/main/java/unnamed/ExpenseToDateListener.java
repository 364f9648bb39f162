/*
 * Inherits ExpenseFromDateListener's body, so the end date overwrites the same year, month and day
 * fields.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report3_expense_balance;

/** Keeps the picked end date on the activity. */
public class ExpenseToDateListener extends ExpenseFromDateListener {

    public ExpenseToDateListener(Report3_expense_balance activity) {
        super(activity);
    }
}
