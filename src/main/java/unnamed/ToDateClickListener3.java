package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Opens the to-date picker (managed dialog 4).
 */
public class ToDateClickListener3 implements View.OnClickListener {
    public final Accounts_Total_Report report;

    public ToDateClickListener3(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(4);
    }
}
