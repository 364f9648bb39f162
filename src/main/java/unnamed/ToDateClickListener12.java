/*
 * Registers Frag_Report3_item_balance as the owner; ToDateClickListener's type check at click time
 * chooses between dialog 4 and the fragment picker.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener12 extends ToDateClickListener {

    public ToDateClickListener12(Frag_Report3_item_balance activity) {
        super(activity);
    }
}
