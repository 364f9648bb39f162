/*
 * Passes its Info_edit2 activity to HelpCloseListener and defines nothing else, so all behaviour
 * is inherited.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Button of an Info_edit2 dialog that only closes it (OK buttons are replaced by validating
 * listeners once the dialog shows).
 */
public class EditContactOkListener extends HelpCloseListener {

    public EditContactOkListener(Info_edit2 activity) {
        super(activity);
    }
}
