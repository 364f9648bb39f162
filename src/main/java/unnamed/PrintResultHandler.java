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
        // Only an obj reading "1" updates the status and saves the image; obj must be non-null.
        if (msg.obj.toString().equals("1")) {

            activity.statusView.setText(activity.statusText);
            // A failed save is only logged, so the status text set above stays.
            try {
                activity.printer.saveImage(activity.printImage, DatabaseHelper.folderPath + "/print2.jpg");
            } catch (Exception e) {
                Log.d("set_img_err=", "" + e.getMessage());
            }
        }
    }
}
