package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Closes the help dialog of the documents report.
 */
public class HelpCloseClickListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 report;

    public HelpCloseClickListener(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
