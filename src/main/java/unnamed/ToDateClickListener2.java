/*
 * Registers Report4_purchases as the owner that ToDateClickListener checks by type on each click.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report4_purchases;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener2 extends ToDateClickListener {

    public ToDateClickListener2(Report4_purchases activity) {
        super(activity);
    }
}
