/*
 * Only binds the owner; the inherited onClick picks the branch from its runtime type.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener9 extends FromDateClickListener {

    public FromDateClickListener9(Frag_Report3_item_balance activity) {
        super(activity);
    }
}
