package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Report6_expenses;

/** Opens the from date picker (the activity's managed dialog 0). */
public class ExpenseFromDateClickListener implements View.OnClickListener {
    public final Report6_expenses activity;

    public ExpenseFromDateClickListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
