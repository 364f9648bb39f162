package unnamed;

import android.view.View;
import info.zalmenia.inventory.activity.Report6_expenses;

/** Opens the to date picker (the activity's managed dialog 4). */
public class ExpenseToDateClickListener implements View.OnClickListener {
    public final Report6_expenses activity;

    public ExpenseToDateClickListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(4);
    }
}
