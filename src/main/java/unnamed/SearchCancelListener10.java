/*
 * Adds no behaviour to HelpCloseListener; it accepts the account tree detail screen.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class SearchCancelListener10 extends HelpCloseListener {

    public SearchCancelListener10(Account_Tree_Det activity) {
        super(activity);
    }
}
