package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.printBT.MainActivity;

public class PrintResultHandler  extends Handler {
    public final MainActivity activity;

    public PrintResultHandler(MainActivity mainActivity) {
        activity = mainActivity;
        fragment = null;
    }

    /** The item balance report: hides its progress, then opens ("1") or shares ("2") the PDF just written. */
    public final ItemBalanceFragment fragment;

    public PrintResultHandler(ItemBalanceFragment fragment) {
        activity = null;
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
        if (fragment != null) {
            fragment.setProgressVisible(false);
            String file = fragment.repository.toFileName(fragment.printTitle) + ".pdf";
            if ("1".equals(msg.obj)) fragment.repository.openPdf(file);
            else if ("2".equals(msg.obj)) fragment.repository.sharePdf(file);
            return;
        }
        // Only an obj reading "1" updates the preview text and image; obj must be non-null.
        if (msg.obj.toString().equals("1")) {

            activity.billTextView.setText(activity.previewText);
            // A failed image load is only logged, so the status text set above stays.
            try {
                activity.printHelper.loadImage(activity.attachImageView, DatabaseHelper.attachPath + "/print2.jpg");
            } catch (Exception e) {
                Log.d("set_img_err=", "" + e.getMessage());
            }
        }
    }
}
