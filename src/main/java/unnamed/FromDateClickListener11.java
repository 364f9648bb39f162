/*
 * Click handling is all inherited; what opens depends on which owner branch of the parent the
 * report matches.
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Opens the from-date picker (managed dialog 0) of the money balance search.
 */
public class FromDateClickListener11 extends FromDateClickListener {

    public FromDateClickListener11(Money_Balance_Report report) {
        super(report);
    }
}
