/*
 * DetailHandler bound to Customer_Det_List_edit4; it passes the activity up and adds no behaviour.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Ends the modal Looper.loop() the activity runs while its dialog is open. */
public class ConfirmCallback extends DetailHandler {

    public ConfirmCallback(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
