package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class RevenueStatusCancelListener implements DialogInterface.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public RevenueStatusCancelListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
