/*
 * Dialog button listener whose onClick does nothing for any button; it only holds the
 * BranchList_edit passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchListDialogListener implements DialogInterface.OnClickListener {
    public final BranchList_edit list;

    public BranchListDialogListener(BranchList_edit branchList_edit) {

        list = branchList_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
