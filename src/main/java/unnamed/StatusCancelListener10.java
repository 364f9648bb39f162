/*
 * Inherits everything from HelpCloseListener; only the constructor's parameter type,
 * Revenue_customer_Report, is new.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener10 extends HelpCloseListener {

    public StatusCancelListener10(Revenue_customer_Report activity) {
        super(activity);
    }
}
