/*
 * Passes the Bill_inv activity to HelpCloseListener and adds nothing; its click handling is the
 * inherited one.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Button of the line entry dialog; once the dialog shows, BillInvSubmitListener or
 * BillInvSaveListener replaces it, so it only closes the dialog.
 */
public class AddTransactionCloseListener extends HelpCloseListener {

    public AddTransactionCloseListener(Bill_inv activity) {
        super(activity);
    }
}
