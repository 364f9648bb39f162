/*
 * Binds HelpCloseListener's close behavior to the Revenue_customer_Report screen and adds nothing
 * else.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class DeleteCancelListener7 extends HelpCloseListener {

    public DeleteCancelListener7(Revenue_customer_Report activity) {
        super(activity);
    }
}
