/*
 * Binds HelpCloseListener's close behavior to the Revenue_item_Report screen, adding no code of
 * its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class DeleteCancelListener4 extends HelpCloseListener {

    public DeleteCancelListener4(Revenue_item_Report activity) {
        super(activity);
    }
}
