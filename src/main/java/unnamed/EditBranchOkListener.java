package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Dialog button of BranchList_edit that only closes the dialog (the OK one is replaced by a
 * validating listener once the dialog shows).
 */
public class EditBranchOkListener implements DialogInterface.OnClickListener {
    public final BranchList_edit activity;

    public EditBranchOkListener(BranchList_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
