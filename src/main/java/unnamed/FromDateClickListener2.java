package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Opens the from-date picker (managed dialog 0).
 */
public class FromDateClickListener2 implements View.OnClickListener {
    public final Accounts_Total_Report report;

    public FromDateClickListener2(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
