/*
 * Dialog click listener that holds a BranchList_edit reference; its onClick does nothing for any
 * button.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchListClickListener implements DialogInterface.OnClickListener {
    public final BranchList_edit browseListDb;

    public BranchListClickListener(BranchList_edit branchList_edit) {
        browseListDb = branchList_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
