/*
 * Adds only a Bills2_Report constructor to HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

public class StatusCancelListener7 extends HelpCloseListener {

    public StatusCancelListener7(Bills2_Report report) {
        super(report);
    }
}
