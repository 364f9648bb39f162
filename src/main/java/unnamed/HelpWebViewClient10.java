/*
 * Account_Tree_Det's help view loads every link inside itself, as HelpWebViewClient5 does.
 */
package unnamed;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class HelpWebViewClient10 extends HelpWebViewClient5 {

    public HelpWebViewClient10(Account_Tree_Det activity) {
        super(activity);
    }
}
