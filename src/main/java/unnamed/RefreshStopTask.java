/*
 * A Runnable that refreshes the owner activity's report and then switches off its swipe-refresh
 * indicator.
 */
package unnamed;

public class RefreshStopTask implements Runnable{
    public final SwipeRefreshHandler owner;

    public RefreshStopTask(SwipeRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        ReportFragment.refreshReport(owner.activity);
        owner.activity.swipeRefresh.setRefreshing(false);
    }
}
