/*
 * Runnable that turns on the fragment's swipe-refresh indicator, calls ReportFragment.reload, then
 * turns the indicator off.
 */
package unnamed;

public class RefreshRunnable3 implements Runnable {
    public final RefreshOwner owner;

    public RefreshRunnable3(RefreshOwner owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        owner.fragment.swipeRefresh.setRefreshing(true);
        ReportFragment.reload(owner.fragment);
        owner.fragment.swipeRefresh.setRefreshing(false);
    }
}
