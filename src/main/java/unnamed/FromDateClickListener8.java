/*
 * Only binds the report as owner; behaviour is inherited.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

public class FromDateClickListener8 extends FromDateClickListener {

    public FromDateClickListener8(Bills2_Report report) {
        super(report);
    }
}
