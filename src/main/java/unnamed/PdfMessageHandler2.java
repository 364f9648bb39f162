/*
 * Handler for the PDF screen's background results. Message text "0" shows the activity's content,
 * and "1" opens buildFileName(fileKey) plus ".pdf". Every message then turns progress off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class PdfMessageHandler2 extends Handler {
    public final PdfActivity activity;

    public PdfMessageHandler2(final PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public void handleMessage(final Message message) {
        Log.d("msg=", "" + message.obj);
        if (message.obj.toString().equals("0")) {
            this.activity.showContent(this.activity.content);
        } else if (message.obj.toString().equals("1")) {
            this.activity.databaseHelper.openPdf(this.activity.databaseHelper.buildFileName(this.activity.fileKey) + ".pdf");
        }
        this.activity.showProgress(false);
    }
}
