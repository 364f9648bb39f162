/*
 * Finishes a background report job on the handler's thread for one of two owners, chosen by which
 * constructor built it. For a ledger page, message "1" opens the ledger PDF; for the totals
 * report, "0" reloads the table and "1" opens the PDF named from the report title. In both cases
 * the progress indicator is hidden afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

public class ReportHandler extends Handler{
    public final Accounts_Total_Report report;

    public ReportHandler(Accounts_Total_Report _report){
        report = _report;
        ledger = null;
    }

    /** The ledger page (CustomerLedgerFragment2): "1" opens the PDF its print wrote. */
    public final CustomerLedgerFragment2 ledger;

    public ReportHandler(CustomerLedgerFragment2 ledger) {
        report = null;
        this.ledger = ledger;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=",msg.obj +"");
        // The ledger owner is checked first and returns early; report is null in that case.
        if (ledger != null) {
            if ("1".equals(String.valueOf(msg.obj))) {
                ledger.accountDb.openPdf(ledger.accountDb.buildLedgerQuery(ledger.pendingTitle) + ".pdf");
            }
            ledger.showProgress(false);
            return;
        }
        // Here msg.obj must not be null, since toString is called on it; the ledger path goes
        // through String.valueOf and accepts null.
        if(msg.obj.toString().equals("0")){
            report.loadTable();
        }else if(msg.obj.toString().equals("1")){
            report.dbHelper.openPdf(report.dbHelper.getFileName(report.reportTitle) + ".pdf");
        }
        report.showProgress(false);
    }

}
