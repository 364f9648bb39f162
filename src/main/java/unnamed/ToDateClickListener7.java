package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the balance sheet search.
 */
public class ToDateClickListener7 implements View.OnClickListener {
    public final Balance_Sheet_Report report;

    public ToDateClickListener7(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(4);
    }
}
