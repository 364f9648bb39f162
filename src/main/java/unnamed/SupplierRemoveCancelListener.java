/*
 * Gives Report2_supp_balance's delete-cancel button the shared HelpCloseListener behaviour, with
 * the activity as its owner.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report2_supp_balance;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class SupplierRemoveCancelListener extends HelpCloseListener {

    public SupplierRemoveCancelListener(Report2_supp_balance activity) {
        super(activity);
    }
}
