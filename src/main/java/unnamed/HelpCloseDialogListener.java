/*
 * Only narrows the owner type to Daily_Trans_Report2; the click behaviour comes unchanged from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Closes the help dialog of the journal report.
 */
public class HelpCloseDialogListener extends HelpCloseListener {

    public HelpCloseDialogListener(Daily_Trans_Report2 report) {
        super(report);
    }
}
