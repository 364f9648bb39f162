/*
 * Turns the two codes a background worker posts into UI work on ItemReportFragment. Whatever code
 * arrives, the progress indicator is hidden at the end.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * UI side of ItemReportFragment's background work: "0" shows the loaded rows, "1" opens the PDF.
 */
public class StatusHandler extends Handler {
    public final ItemReportFragment fragment;

    public StatusHandler(ItemReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // String.valueOf lets msg.obj be a String, a number or null; a null or unknown obj matches
        // neither branch and only hides progress.
        if ("0".equals(String.valueOf(msg.obj))) {
            fragment.onCursorLoaded(fragment.cursor);
        } else if ("1".equals(String.valueOf(msg.obj)) && fragment.getActivity() != null) {
            fragment.reportDao.openPdf(fragment.reportDao.toFileName(fragment.reportTitle) + ".pdf");
        }
        fragment.setProgressVisible(false);
    }
}
