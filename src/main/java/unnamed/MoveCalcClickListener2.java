/*
 * Adds no behaviour to CalcClickListener; it only fixes the activity type to
 * Customer_Det_List_edit4.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class MoveCalcClickListener2 extends CalcClickListener {

    public MoveCalcClickListener2(Customer_Det_List_edit4 activity) {
        super(activity);
    }
}
