package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Closes the help dialog of the journal report.
 */
public class HelpCloseDialogListener implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report2 report;

    public HelpCloseDialogListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
