/*
 * Dialog button handler that holds a Frag_Report5_amount_qty_exp but does nothing in onClick, so
 * pressing it runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

public class ReportAmountDialogListener implements DialogInterface.OnClickListener {
    public final Frag_Report5_amount_qty_exp report;

    public ReportAmountDialogListener(Frag_Report5_amount_qty_exp report5) {
        this.report = report5;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
