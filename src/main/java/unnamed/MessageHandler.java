/*
 * Updates MainActivity2 from the printing threads' messages, choosing the branch by the string
 * form of msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * Status of the USB printing threads: "2" logs the progress text, "1" shows the bill just printed.
 */
public class MessageHandler extends Handler {
    public final MainActivity2 activity;

    public MessageHandler(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // String.valueOf turns a null obj into "null". Every obj other than "1", not only "2",
        // therefore falls through to logging logBuffer.
        if ("1".equals(String.valueOf(msg.obj))) {
            activity.billView.setText(activity.displayedText);
            activity.billHelper.loadImage(activity.attachImage, activity.billHelper.imagesFolder + "/print2.jpg");
        } else {
            Log.d("usb_print=", activity.logBuffer.toString());
        }
    }
}
