package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ToDateClickListener14 implements View.OnClickListener {
    public final Report9_expenses_balance_daily activity;

    public ToDateClickListener14(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
