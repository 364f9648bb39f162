/*
 * Registers Frag_Report5_amount_qty_exp as the owner that ToDateClickListener checks by type on
 * each click.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickHandler extends ToDateClickListener {

    public ToDateClickHandler(Frag_Report5_amount_qty_exp activity) {
        super(activity);
    }
}
