/*
 * Message handler tied to a DatabaseHelper. It only stores the helper, and any message delivered
 * to it ends in a RuntimeException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that accepts no messages; handling any message throws.
 */
public class ActivityHandler extends Handler
{
    public final DatabaseHelper owner;

    public ActivityHandler(final DatabaseHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        throw new RuntimeException();
    }
}
