/*
 * DetailHandler bound to Customer_Det_List_edit4; it passes the activity up and overrides nothing.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Ends the modal Looper.loop() the activity runs while its dialog is open. */
public class ConfirmCallbackOne extends DetailHandler {

    public ConfirmCallbackOne(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
