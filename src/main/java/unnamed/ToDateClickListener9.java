/*
 * Registers Report8_item_movement as the owner that ToDateClickListener checks by type on each
 * click.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report8_item_movement;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener9 extends ToDateClickListener {

    public ToDateClickListener9(Report8_item_movement activity) {
        super(activity);
    }
}
