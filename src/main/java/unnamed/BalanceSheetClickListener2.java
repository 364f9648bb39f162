package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Opens the from-date picker (managed dialog 0) of the balance sheet search.
 */
public class BalanceSheetClickListener2 implements View.OnClickListener {
    public final Balance_Sheet_Report report;

    public BalanceSheetClickListener2(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
