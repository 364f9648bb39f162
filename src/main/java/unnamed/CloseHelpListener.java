/*
 * Gives a Revenue_item_Report_Det screen the shared HelpCloseListener behaviour; it adds nothing
 * of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "No"/"Cancel" of the help dialog: closes the dialog and changes nothing. */
public class CloseHelpListener extends HelpCloseListener {

    public CloseHelpListener(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
