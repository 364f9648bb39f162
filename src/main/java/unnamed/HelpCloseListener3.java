/*
 * Only narrows the owner type to Revaluation_Currency_Report; the click behaviour comes unchanged
 * from HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Closes the help dialog of the revaluation report.
 */
public class HelpCloseListener3 extends HelpCloseListener {

    public HelpCloseListener3(Revaluation_Currency_Report report) {
        super(report);
    }
}
