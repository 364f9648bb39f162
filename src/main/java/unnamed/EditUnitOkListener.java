package unnamed;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Placeholder for the edit-unit OK button; UnitSaveClickListener replaces it once the dialog shows.
 */
public class EditUnitOkListener extends BillAdjNoOpListener {

    public EditUnitOkListener(UnitList_edit activity) {
        super(activity);
    }
}
