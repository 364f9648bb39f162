/*
 * Only binds the activity as owner for the inherited click handling.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class FromDateClickListener7 extends FromDateClickListener {

    public FromDateClickListener7(Account_Tree_Main activity) {
        super(activity);
    }
}
