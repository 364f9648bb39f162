/*
 * Handler that finishes report work for Frag_Report3_item_balance. A message object "0" redraws
 * the report, "1" exports a PDF, and in every case the progress indicator is hidden afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

public class ReportMessageHandler2 extends Handler {
    public final Frag_Report3_item_balance fragment;

    public ReportMessageHandler2(Frag_Report3_item_balance fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
        // Senders must set msg.obj, because its toString is compared here.
        if (msg.obj.toString().equals("0")) {
            this.fragment.showReport(this.fragment.cur);
        } else if (msg.obj.toString().equals("1")) {
            this.fragment.queries.exportPdf(this.fragment.queries.buildFileName(this.fragment.title) + ".pdf");
        }
        // Also runs for any other obj value.
        this.fragment.showProgress(false);
    }
};
