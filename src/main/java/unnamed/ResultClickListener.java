/*
 * Dialog button listener for the calculator: it marks the result dialog as no longer shown and
 * sends an empty message to the given handler, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class ResultClickListener implements DialogInterface.OnClickListener {


    public final CalcActivity owner;
    public final Handler handler;

    public ResultClickListener(CalcActivity calcActivity, Handler handler1) {
        owner=calcActivity;
        handler=handler1;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        CalcActivity.setDialogShown(owner, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
