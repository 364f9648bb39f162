package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the trial balance search.
 */
public class TrailBalanceToDateClickListener implements View.OnClickListener {
    public final Trail_Balance_Report report;

    public TrailBalanceToDateClickListener(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(4);
    }
}
