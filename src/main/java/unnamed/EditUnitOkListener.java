package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Placeholder for the edit-unit OK button; UnitSaveClickListener replaces it once the dialog shows.
 */
public class EditUnitOkListener implements DialogInterface.OnClickListener {
    public final UnitList_edit activity;

    public EditUnitOkListener(UnitList_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
