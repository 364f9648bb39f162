/*
 * Binds the inherited HelpCloseListener behaviour to a BranchList_edit activity; the constructor
 * only passes the activity up, adding nothing.
 */
package unnamed;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Dialog button of BranchList_edit that only closes the dialog (the OK one is replaced by a
 * validating listener once the dialog shows).
 */
public class AddBranchCancelListener extends HelpCloseListener {

    public AddBranchCancelListener(BranchList_edit activity) {
        super(activity);
    }
}
