/*
 * Behaves exactly like MoveDateClickListener2, opening dialog 5 on click; only the type name
 * differs.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class MoveDateSetupListener extends MoveDateClickListener2 {

    public MoveDateSetupListener(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
