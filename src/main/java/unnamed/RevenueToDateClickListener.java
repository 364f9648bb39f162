package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Opens the to date picker (the activity's managed dialog 4). */
public class RevenueToDateClickListener implements View.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public RevenueToDateClickListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
