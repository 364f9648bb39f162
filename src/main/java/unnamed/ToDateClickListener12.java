package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener12 implements View.OnClickListener {
    public final Frag_Report3_item_balance activity;

    public ToDateClickListener12(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
