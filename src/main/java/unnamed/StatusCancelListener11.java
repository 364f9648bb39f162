/*
 * Adds nothing to HelpCloseListener beyond a constructor that accepts an Account_Tree_Det.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class StatusCancelListener11 extends HelpCloseListener {

    public StatusCancelListener11(Account_Tree_Det activity) {
        super(activity);
    }
}
