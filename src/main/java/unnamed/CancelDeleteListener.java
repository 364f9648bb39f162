/*
 * Adds no behaviour; the click is handled by HelpCloseListener, which is built around the daily
 * item-movement report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class CancelDeleteListener extends HelpCloseListener {

    public CancelDeleteListener(Report8_item_movement_daily activity) {
        super(activity);
    }
}
