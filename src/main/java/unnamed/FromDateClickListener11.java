package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Opens the from-date picker (managed dialog 0) of the money balance search.
 */
public class FromDateClickListener11 implements View.OnClickListener {
    public final Money_Balance_Report report;

    public FromDateClickListener11(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
