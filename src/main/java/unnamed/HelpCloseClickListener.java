/*
 * Only narrows the owner type to Daily_Doc_Report2; the click behaviour comes unchanged from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Closes the help dialog of the documents report.
 */
public class HelpCloseClickListener extends HelpCloseListener {

    public HelpCloseClickListener(Daily_Doc_Report2 report) {
        super(report);
    }
}
