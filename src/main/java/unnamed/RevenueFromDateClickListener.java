package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Opens the from date picker (the activity's managed dialog 0). */
public class RevenueFromDateClickListener implements View.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public RevenueFromDateClickListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
