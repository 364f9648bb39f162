/*
 * ConfirmHandler for Unit_item_edit; ConfirmYesListener5 and ConfirmNoListener3 send it the
 * message that ends the wait.
 */
package unnamed;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Ends Unit_item_edit's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmHolder extends ConfirmHandler {

    public ConfirmHolder(Unit_item_edit activity) {
        super(activity);
    }
}
