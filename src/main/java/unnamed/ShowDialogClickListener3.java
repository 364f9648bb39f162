/*
 * On click, opens the activity's managed dialog with id 0 through Activity.showDialog, which
 * builds it through onCreateDialog the first time.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

public class ShowDialogClickListener3 implements View.OnClickListener {
    public final Report9_expenses_balance_daily activity;

    public ShowDialogClickListener3(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDialog(0);
    }
}
