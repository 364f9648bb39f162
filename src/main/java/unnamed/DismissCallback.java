/*
 * On a request error, this listener turns the activity's loading state off through
 * DatabaseHelper.setLoading, sends an empty message to the handler, and then dismisses the
 * activity's progress dialog.
 */
package unnamed;

import android.os.Handler;

public class DismissCallback implements VolleyCallbacks.ErrorListener
{

    @Override
    public void onError(DialogResult volleyDialog)
    {
        DatabaseHelper.setLoading(activity, false);
        handler.sendMessage(handler.obtainMessage());
        activity.progressDialog.dismiss();
    }

    public final DatabaseHelper activity;
    public final Handler handler;

    public DismissCallback(DatabaseHelper activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;

    }
}
