/*
 * Dialog click listener that marks the CalcActivity as no longer running and then posts an empty
 * message to the given handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class CalcDismissListener implements DialogInterface.OnClickListener
{
	public final CalcActivity owner;
	public final Handler handler                    ;

	public CalcDismissListener(CalcActivity calcActivity, Handler h) {
		owner = calcActivity;
		handler=h;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		CalcActivity.setRunning(owner,false);
		// The message is sent after the flag is cleared, so the handler already sees the stopped
		// state.
		handler.sendMessage(handler.obtainMessage());
	}

}
