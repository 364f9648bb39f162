/*
 * Hands Bills2_Report to ToDateClickListener as the owner it dispatches on.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ToDateClickListener11 extends ToDateClickListener {

    public ToDateClickListener11(Bills2_Report report) {
        super(report);
    }
}
