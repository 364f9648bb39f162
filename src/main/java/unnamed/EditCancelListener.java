/*
 * Hands an Account_Tree_Main activity to HelpCloseListener, adding no behaviour.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class EditCancelListener extends HelpCloseListener {

    public EditCancelListener(Account_Tree_Main activity) {
        super(activity);
    }
}
