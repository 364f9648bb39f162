/*
 * Passes its Info_edit activity to HelpCloseListener. Whatever that class does on a click is all
 * this button does.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit;

/**
 * Button of Info_edit's name dialog that only closes it (OK is replaced by a validating listener
 * once the dialog shows).
 */
public class EditNegativeClickListener extends HelpCloseListener {

    public EditNegativeClickListener(Info_edit activity) {
        super(activity);
    }
}
