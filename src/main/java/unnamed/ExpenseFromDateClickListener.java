/*
 * Reuses FromDateClickListener for Report6_expenses, passing the activity straight to the
 * superclass and adding nothing.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report6_expenses;

/** Opens the from date picker (the activity's managed dialog 0). */
public class ExpenseFromDateClickListener extends FromDateClickListener {

    public ExpenseFromDateClickListener(Report6_expenses activity) {
        super(activity);
    }
}
