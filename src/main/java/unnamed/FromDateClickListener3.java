/*
 * Only binds the activity as owner; click handling is inherited unchanged.
 */
package unnamed;

import info.zalmenia.inventory.activity.Expenses;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener3 extends FromDateClickListener {

    public FromDateClickListener3(Expenses activity) {
        super(activity);
    }
}
