/*
 * ConfirmHandler bound to Info_edit2; ConfirmYesListener4 sends it the message that unwinds the
 * wait.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Ends Info_edit2's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmCallback2 extends ConfirmHandler {

    public ConfirmCallback2(Info_edit2 activity) {
        super(activity);
    }
}
