/*
 * Registers Report9_expenses_balance_daily as the owner; ToDateClickListener's type check at click
 * time decides what opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener14 extends ToDateClickListener {

    public ToDateClickListener14(Report9_expenses_balance_daily activity) {
        super(activity);
    }
}
