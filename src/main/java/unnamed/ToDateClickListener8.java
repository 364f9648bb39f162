package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Opens the to-date picker (managed dialog 4) of the revaluation search.
 */
public class ToDateClickListener8 implements View.OnClickListener {
    public final Revaluation_Currency_Report report;

    public ToDateClickListener8(Revaluation_Currency_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(4);
    }
}
