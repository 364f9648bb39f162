/*
 * Handles messages for a CustomerLedgerFragment: obj text 1 opens the PDF named after the
 * fragment's title, and the loading indicator is hidden afterwards for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class PdfMessageHandler extends Handler {
    public final CustomerLedgerFragment fragment;

    public PdfMessageHandler(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        Log.d("msg=", msg.obj + "");
        if (!msg.obj.toString().equals("0") && msg.obj.toString().equals("1")) {
            fragment.accountDb.openPdf(fragment.accountDb.fileBaseName(fragment.title) + ".pdf");
        }
        // Runs for any message, including 0 and unknown values.
        fragment.setLoadingVisible(false);
    }
}
