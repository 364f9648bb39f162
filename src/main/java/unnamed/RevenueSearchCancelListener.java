package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class RevenueSearchCancelListener implements DialogInterface.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public RevenueSearchCancelListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
