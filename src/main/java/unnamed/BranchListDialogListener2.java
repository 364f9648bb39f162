/*
 * Dialog click listener that holds a BranchList_edit screen; its onClick body is empty, so a click
 * runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchListDialogListener2 implements DialogInterface.OnClickListener {

    public final BranchList_edit activity;

    public BranchListDialogListener2(BranchList_edit list_edit) {

        activity = list_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
