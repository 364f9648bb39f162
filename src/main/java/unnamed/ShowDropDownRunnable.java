/*
 * Runnable that opens the drop-down suggestions of the Bill_adj activity's toTrNameField when it
 * runs.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

public class ShowDropDownRunnable implements Runnable
{
    public final Bill_adj billAdj;

    public ShowDropDownRunnable(Bill_adj billAdj)
    {
        this.billAdj = billAdj;
    }

    public void run()
    {
        billAdj.toTrNameField.showDropDown();
    }
}
