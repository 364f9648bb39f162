/*
 * All behaviour comes from ItemTextWatcher, bound to the Bill_move activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

/** From-branch typed: the transfer has unsaved changes. */
public class FromNameTextWatcher extends ItemTextWatcher {

    public FromNameTextWatcher(Bill_move activity) {
        super(activity);
    }
}
