package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2_Report;

public class FromDateClickListener8 implements View.OnClickListener {
    public final Bills2_Report report;

    public FromDateClickListener8(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // Dialog 0 is the from-date picker (Bills2_Report.onCreateDialog).
        report.showDialog(0);
    }
}
