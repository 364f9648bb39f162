/*
 * Only narrows the owner type to Money_Balance_Report; the click behaviour comes unchanged from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Closes the help dialog of the money balance report.
 */
public class HelpCloseListener4 extends HelpCloseListener {

    public HelpCloseListener4(Money_Balance_Report report) {
        super(report);
    }
}
