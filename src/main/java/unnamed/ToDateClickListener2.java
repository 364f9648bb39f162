package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Report4_purchases;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener2 implements View.OnClickListener {
    public final Report4_purchases activity;

    public ToDateClickListener2(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
