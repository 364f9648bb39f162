/*
 * HelpCloseListener does the work; this subclass only adds a constructor that takes
 * Revenue_item_Report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener3 extends HelpCloseListener {

    public StatusCancelListener3(Revenue_item_Report activity) {
        super(activity);
    }
}
