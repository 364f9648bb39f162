/*
 * Acts on status messages for the Bills2 screen, choosing one step by the text of the message
 * object, then always hiding the progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Bills2;

public class BillsMessageHandler extends Handler {
    public final Bills2 bills;

    public BillsMessageHandler(Bills2 bills) {
        this.bills = bills;
    }

    // "0" reloads the list, "1" exports a PDF, "2" refreshes the adapter and header
    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", msg.obj + "");
        // Matching uses obj.toString(), so any object with that text works; unmatched text only
        // hides the progress.
        if (msg.obj.toString().equals("0")) {
            bills.loadBills(bills.loadedCursor);
        } else if (msg.obj.toString().equals("1")) {
            bills.dataHelper.exportPdf(bills.dataHelper.billIdOf(bills.printTitle) + ".pdf");
        } else if (msg.obj.toString().equals("2")) {
            bills.billsAdapter.notifyDataSetChanged();
            // Mode 1 rebuilds the header from the document number and mode 2 from the date, both
            // in the current sort order; other modes leave it alone.
            if (bills.searchMode == 1) {
                bills.dataHelper.loadBillId(bills, bills.headerDocNo, bills.sortAscending);
            } else if (bills.searchMode == 2) {
                bills.dataHelper.loadBillId(bills, bills.headerDate, bills.sortAscending);
            }
        }
        bills.showProgress(false);
    }
}
