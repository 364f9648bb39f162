/*
 * Hands Account_Tree_Det to ToDateClickListener as the owner whose type decides what a click
 * opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class ToDateClickListener15 extends ToDateClickListener {

    public ToDateClickListener15(Account_Tree_Det activity) {
        super(activity);
    }
}
