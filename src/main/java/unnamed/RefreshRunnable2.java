/*
 * Calls CalcActivity.refresh on the listener's fragment and only then hides its pull-to-refresh
 * spinner, so the spinner stays up until refresh returns.
 */
package unnamed;

/**
 * Refreshes the list and stops the pull-to-refresh indicator.
 */
public class RefreshRunnable2 implements Runnable
{
    public void run()
    {
        CalcActivity.refresh(owner.fragment);
        owner.fragment.refreshLayout.setRefreshing(false);
    }

    public final RefreshPostListener owner;

    public RefreshRunnable2(final RefreshPostListener owner)
    {
        this.owner = owner;
    }
}
