/*
 * Handles messages for a ReportFragment2 by their obj text: 0 shows the fragment's cursor, and 1
 * opens the PDF named after printTitle and hides progress. Any other value is only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class DocMessageHandler extends Handler {
    public final ReportFragment2 fragment;

    public DocMessageHandler(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        Log.d("msg=", msg.obj + "");
        // msg.obj must not be null here, because toString is called on it.
        if (msg.obj.toString().equals("0")) {
            fragment.showCursor(fragment.cursor);
        } else if (msg.obj.toString().equals("1")) {
            fragment.dataHelper.openPdf(fragment.dataHelper.fileBaseName(fragment.printTitle) + ".pdf");
            fragment.toggleProgress(false);
        }
    }
}
