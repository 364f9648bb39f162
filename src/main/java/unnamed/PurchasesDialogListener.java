/*
 * Dismiss-only listener for the purchases report. All of its handling comes from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report4_purchases;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class PurchasesDialogListener extends HelpCloseListener {

    public PurchasesDialogListener(Report4_purchases activity) {
        super(activity);
    }
}
