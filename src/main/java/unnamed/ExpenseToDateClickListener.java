/*
 * Reuses ToDateClickListener for Report6_expenses; the activity is passed straight through.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report6_expenses;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ExpenseToDateClickListener extends ToDateClickListener {

    public ExpenseToDateClickListener(Report6_expenses activity) {
        super(activity);
    }
}
