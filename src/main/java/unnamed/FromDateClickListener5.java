package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Revenue_item_Report;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener5 implements View.OnClickListener {
    public final Revenue_item_Report activity;

    public FromDateClickListener5(Revenue_item_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
