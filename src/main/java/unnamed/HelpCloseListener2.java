package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Closes the help dialog of the daily documents report.
 */
public class HelpCloseListener2 implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;

    public HelpCloseListener2(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
