/*
 * Dialog click listener for the branch edit screen: it keeps the activity, but its onClick does
 * nothing with the click.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchEditDialogListener implements DialogInterface.OnClickListener {
    public final BranchList_edit activity;


    public BranchEditDialogListener(BranchList_edit branchList_edit) {
        activity = branchList_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
