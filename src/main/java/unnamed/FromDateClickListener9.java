package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Opens the from date picker (the activity's managed dialog 0). */
public class FromDateClickListener9 implements View.OnClickListener {
    public final Frag_Report3_item_balance activity;

    public FromDateClickListener9(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
