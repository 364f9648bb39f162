package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.printBT.MainActivity;

public class PrintResultHandler  extends Handler {
    public final MainActivity activity;

    public PrintResultHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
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
