/*
 * Dialog button handler for the accounts total report that keeps the report reference but performs
 * no action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

public class ReportDialogClickListener2 implements
        android.content.DialogInterface.OnClickListener {

    public final Accounts_Total_Report report;

    public ReportDialogClickListener2(Accounts_Total_Report report) {
        this.report = report;
    }

    /**
     * Empty body: the platform closes the dialog after the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
