/*
 * Answers swipe-to-refresh by posting a RefreshRunnable2 to a Handler on the current thread's
 * looper, so the work runs after onRefresh returns.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshPostListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    public final FirstPageFragment fragment;

    @Override
    public void onRefresh()
    {
        new Handler().post(new RefreshRunnable2(this));
    }

    public RefreshPostListener(FirstPageFragment firstpagefragment)
    {
        fragment = firstpagefragment;
    }
}
