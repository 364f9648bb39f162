/*
 * Dialog button listener bound to a unit list edit screen; its onClick body is empty, so clicks
 * run nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.UnitList_edit;

public class UnitListDialogClickListener implements DialogInterface.OnClickListener {

    public final UnitList_edit unitList;

    public UnitListDialogClickListener(UnitList_edit unitList) {
        this.unitList = unitList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
