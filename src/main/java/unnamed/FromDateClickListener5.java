/*
 * Only binds the activity as owner; the parent's type checks decide the picker.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener5 extends FromDateClickListener {

    public FromDateClickListener5(Revenue_item_Report activity) {
        super(activity);
    }
}
