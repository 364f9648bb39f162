/*
 * Uses FromDateClickListener's behaviour unchanged for Customer_Det_List_edit4.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Doc4DateClickListener extends FromDateClickListener {

    public Doc4DateClickListener(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
