/*
 * Dismiss-only listener for Customer_Det_List_edit4, through HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RemoveCancelListener3 extends HelpCloseListener {

    public RemoveCancelListener3(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
