/*
 * Deferred load step for a PagedLoader: nothing happens once the owner is cancelled, an invalid
 * data source triggers retry, and otherwise it dispatches a load with the stored what and obj plus
 * the fetcher's request type, page index and config.
 */
package unnamed;

public class DeferredCallTask implements Runnable {
    public final PagedLoader owner;
    public final int what;
    public final Object obj;

    public DeferredCallTask(PagedLoader owner, int what, Object obj) {
        this.owner = owner;
        this.what = what;
        this.obj = obj;
    }

    @Override
    public void run() {
        if (owner.isCancelled()) {
            return;
        }
        // Validity is checked when the task runs, so a source invalidated after scheduling leads
        // to retry instead of a load.
        if (PagedLoader.getDataSource(owner).isInvalid()) {
            owner.retry();
        } else {
            PagedLoader.getDataSource(owner).dispatchLoad(what, obj, owner.fetcher.requestType, owner.pageIndex,
                    PagedLoader.getConfig(owner));
        }
    }
}
