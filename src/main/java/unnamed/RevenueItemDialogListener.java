/*
 * Dialog click listener that holds a Revenue_item_Report screen; its onClick body is empty, so a
 * click runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class RevenueItemDialogListener implements DialogInterface.OnClickListener {
    public final Revenue_item_Report report;
    public RevenueItemDialogListener(Revenue_item_Report report7_profit_loss) {
        report = report7_profit_loss;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
