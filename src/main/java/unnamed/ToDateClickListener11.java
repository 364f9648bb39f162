package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ToDateClickListener11 implements View.OnClickListener {
    public final Bills2_Report report;

    public ToDateClickListener11(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // Dialog 4 is the to-date picker (Bills2_Report.onCreateDialog).
        report.showDialog(4);
    }
}
