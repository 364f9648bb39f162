/*
 * Gives Account_Tree_Main a HelpCloseListener; all behaviour is inherited unchanged.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class AccountTreeClickListener3 extends HelpCloseListener {

    public AccountTreeClickListener3(Account_Tree_Main activity) {
        super(activity);
    }
}
