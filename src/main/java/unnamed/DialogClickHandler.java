/*
 * Listens for dialog clicks: whichever button is pressed, it clears the activity's busy flag and
 * then sends an empty message to the handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class DialogClickHandler implements DialogInterface.OnClickListener
{

    public DialogClickHandler(DatabaseHelper activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // The flag is cleared before the message is sent; an exception from either step is
            // swallowed and the click does nothing more.
            activity.busy = false;
            handler.sendMessage(handler.obtainMessage());
        }
        catch (Exception e3) { }
    }

    public final DatabaseHelper activity;
    public final Handler handler;

}
