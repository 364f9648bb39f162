/*
 * Adds no behaviour to HelpCloseListener; it accepts the account tree main screen.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class SearchCancelListener7 extends HelpCloseListener {

    public SearchCancelListener7(Account_Tree_Main activity) {
        super(activity);
    }
}
