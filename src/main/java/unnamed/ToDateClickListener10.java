/*
 * Hands Account_Tree_Main to ToDateClickListener as the owner whose type decides what a click
 * opens.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class ToDateClickListener10 extends ToDateClickListener {

    public ToDateClickListener10(Account_Tree_Main activity) {
        super(activity);
    }
}
