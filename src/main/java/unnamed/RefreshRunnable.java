/*
 * Runnable reached through RefreshListener.owner, the page that owns the refresh.
 */
package unnamed;

// Pull-to-refresh of a DropDownHost page: refreshes it and stops the spinner.
public class RefreshRunnable implements Runnable {
    public final RefreshListener owner;

    public RefreshRunnable(RefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.refresh();
        // The null check lets a page without a refreshLayout still refresh.
        if (owner.owner.refreshLayout != null) owner.owner.refreshLayout.setRefreshing(false);
    }
}
