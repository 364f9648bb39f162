/*
 * Dialog button listener that closes the dialog for any button; it keeps a Balance_Sheet_Report
 * reference that onClick never reads.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public final Balance_Sheet_Report report;

    public DismissDialogListener2(Balance_Sheet_Report balance_sheet_report) {
        report = balance_sheet_report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
