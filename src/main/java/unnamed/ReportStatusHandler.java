/*
 * Handler for ItemReportFragment that reacts to the text of msg.obj: "0" passes the fragment's
 * cursor to onCursorLoaded, and "1" opens the PDF named from reportTitle and hides progress. Other
 * values are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ReportStatusHandler extends Handler {
    public final ItemReportFragment presenter;

    public ReportStatusHandler(ItemReportFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
        if (msg.obj.toString().equals("0")) {
            presenter.onCursorLoaded(presenter.cursor);
        } else if (msg.obj.toString().equals("1")) {
            presenter.reportDao.openFile(presenter.reportDao.toFileName(presenter.reportTitle) + ".pdf");
            presenter.setProgressVisible(false);
        }
    }
}
