/*
 * Gives a dialog button for a UnitList_edit screen a listener whose click does nothing, so
 * pressing that button has no effect beyond the dialog's own behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * A dialog button listener that does nothing
 */
public class DialogNoOpListenerUnitList implements DialogInterface.OnClickListener {
    public final UnitList_edit listEdit;

    public DialogNoOpListenerUnitList(UnitList_edit list_edit) {
        listEdit = list_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
