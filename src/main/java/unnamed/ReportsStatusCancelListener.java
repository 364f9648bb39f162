/*
 * Adds no code of its own; HelpCloseListener does all the work for the Reports_list activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Reports_list;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ReportsStatusCancelListener extends HelpCloseListener {

    public ReportsStatusCancelListener(Reports_list activity) {
        super(activity);
    }
}
