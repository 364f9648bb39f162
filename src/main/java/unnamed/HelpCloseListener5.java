/*
 * Closes a dialog of Account_Tree_Det with the dismiss inherited from HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class HelpCloseListener5 extends HelpCloseListener {

    public HelpCloseListener5(Account_Tree_Det activity) {
        super(activity);
    }
}
