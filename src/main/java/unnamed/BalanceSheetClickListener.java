/*
 * Dialog button listener tied to one Balance_Sheet_Report, held in a final field; onClick uses
 * neither the dialog nor the pressed button index.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class BalanceSheetClickListener implements DialogInterface.OnClickListener {

    public final Balance_Sheet_Report report;

    public BalanceSheetClickListener(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
