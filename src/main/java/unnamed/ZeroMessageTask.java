/*
 * Runnable that calls loadItems on an ItemReportFragment and, once that returns, sends the
 * fragment's handler h a new Message whose obj is the string "0".
 */
package unnamed;

import android.os.Message;

public class ZeroMessageTask implements Runnable
{
    public final ItemReportFragment owner;

    @Override
    public void run()
    {
        owner.loadItems();

        Message msg = new Message();
        msg.obj = "0";
        owner.h.sendMessage(msg);
    }

    public ZeroMessageTask(ItemReportFragment fragment)
    {
        super();
        this.owner = fragment;
    }
}
