/*
 * Same shape as EditContactOkListener: the Info_edit2 activity goes to HelpCloseListener, with no
 * added logic.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Button of an Info_edit2 dialog that only closes it (OK buttons are replaced by validating
 * listeners once the dialog shows).
 */
public class EditItemCancelListener extends HelpCloseListener {

    public EditItemCancelListener(Info_edit2 activity) {
        super(activity);
    }
}
