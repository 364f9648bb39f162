/*
 * Passes a Bill_move screen to FromDateClickListener and declares no behaviour of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

/** Opens the transfer date picker. */
public class DateClickListener3 extends FromDateClickListener {

    public DateClickListener3(Bill_move activity) {
        super(activity);
    }
}
