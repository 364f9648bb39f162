/*
 * Dismiss-only listener through HelpCloseListener, with one constructor each for Bills2_Report and
 * Report1_item_balance2.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

public class RemoveCancelListener2 extends HelpCloseListener {

    public RemoveCancelListener2(Bills2_Report report) {
        super(report);
    }

    /** Same "No" for the delete prompt of Report1_item_balance2. */
    public RemoveCancelListener2(info.zalmenia.inventory.activity.Report1_item_balance2 activity) {
        super(activity);
    }
}
