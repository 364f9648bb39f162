/*
 * Dialog button handler that dismisses the dialog whose button was pressed and takes no other
 * action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class RevenueItemDismissListener implements DialogInterface.OnClickListener {
    public final Revenue_item_Report activity;
    public RevenueItemDismissListener(Revenue_item_Report activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
