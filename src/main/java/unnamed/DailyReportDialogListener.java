/*
 * Dialog button handler that holds a Daily_Doc_Report2 but runs no code in onClick, so the
 * button's effect is only the dialog's own behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DailyReportDialogListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 reportActivity;

    public DailyReportDialogListener(Daily_Doc_Report2 report2) {
        this.reportActivity = report2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
