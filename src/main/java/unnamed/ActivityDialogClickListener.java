/*
 * Dialog button listener that keeps the BranchList_edit activity it was built for; its click
 * callback has an empty body and takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.BranchList_edit;

public class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final BranchList_edit activity;
    public ActivityDialogClickListener(final BranchList_edit activity){
        this.activity=activity;}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        }
    }
