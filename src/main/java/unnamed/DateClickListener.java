/*
 * Passes a Bill_edit screen to FromDateClickListener and adds nothing of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

/** Opens the bill date picker. */
public class DateClickListener extends FromDateClickListener {

    public DateClickListener(Bill_edit activity) {
        super(activity);
    }
}
