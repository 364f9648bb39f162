/*
 * Built the same way as EditNegativeListener: the Unit_item_edit activity goes to
 * HelpCloseListener, and no logic is added.
 */
package unnamed;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Dialog button of Unit_item_edit that only closes the dialog (the positive one is replaced by a
 * validating listener once the dialog shows).
 */
public class EditPositiveListener extends HelpCloseListener {

    public EditPositiveListener(Unit_item_edit activity) {
        super(activity);
    }
}
