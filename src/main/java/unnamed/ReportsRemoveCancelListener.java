/*
 * Adds no behaviour of its own: all dialog handling comes from HelpCloseListener, which is given
 * the Reports_list activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Reports_list;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ReportsRemoveCancelListener extends HelpCloseListener {

    public ReportsRemoveCancelListener(Reports_list activity) {
        super(activity);
    }
}
