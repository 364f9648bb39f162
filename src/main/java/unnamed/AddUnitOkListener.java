package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Placeholder for the add-unit OK button; AddUnitButtonListener replaces it once the dialog shows.
 */
public class AddUnitOkListener implements DialogInterface.OnClickListener {
    public final UnitList_edit activity;

    public AddUnitOkListener(UnitList_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
