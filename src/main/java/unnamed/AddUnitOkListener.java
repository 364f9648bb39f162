/*
 * Only forwards the UnitList_edit activity to BillAdjNoOpListener's constructor; it has no
 * behaviour of its own.
 */
package unnamed;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Placeholder for the add-unit OK button; AddUnitButtonListener replaces it once the dialog shows.
 */
public class AddUnitOkListener extends BillAdjNoOpListener {

    public AddUnitOkListener(UnitList_edit activity) {
        super(activity);
    }
}
