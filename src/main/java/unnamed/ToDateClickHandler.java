package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickHandler implements View.OnClickListener {
    public final Frag_Report5_amount_qty_exp activity;

    public ToDateClickHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
