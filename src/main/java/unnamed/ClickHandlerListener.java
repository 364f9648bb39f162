/*
 * Dialog click listener that, for any button, calls ReportFragment.setDialogResult with false and
 * then sends an empty message from the given handler to that handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class ClickHandlerListener implements DialogInterface.OnClickListener {

    public final ReportFragment fragment;

    public final Handler handler;

    public ClickHandlerListener(ReportFragment rf, Handler handler) {
        this.fragment = rf;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReportFragment.setDialogResult(fragment, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
