/*
 * Adds nothing to BillAdjNoOpListener; it only fixes the constructor to take an Account_Tree_Main.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** The builder's Search button; its click is taken over by SearchConfirmListener3 after show(). */
public class SearchListener extends BillAdjNoOpListener {

    public SearchListener(Account_Tree_Main activity) {
        super(activity);
    }
}
