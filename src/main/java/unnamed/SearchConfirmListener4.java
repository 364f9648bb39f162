package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_Report;

// The search button gets Bills2ReportFilterListener after show(); this one only closes the dialog.
public class SearchConfirmListener4 implements DialogInterface.OnClickListener {
    public final Bills2_Report report;

    public SearchConfirmListener4(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
