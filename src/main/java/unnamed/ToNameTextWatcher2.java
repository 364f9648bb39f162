/*
 * Reuses FromNameTextWatcher unchanged for Bill_move's to-branch field.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

/** To-branch typed: the transfer has unsaved changes. */
public class ToNameTextWatcher2 extends FromNameTextWatcher {

    public ToNameTextWatcher2(Bill_move activity) {
        super(activity);
    }
}
