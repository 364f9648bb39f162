/*
 * Computes a DiffUtil result between the item lists of two row lists, using the diff callback from
 * the owner's configuration, then passes that result with this runnable to the owner's executor
 * wrapped in a DiffDispatch.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

public class DiffDispatchRunnable implements Runnable {
    /**
     * requestId and snapshot are not read here; they travel with this object into DiffDispatch.
     */
    public final int requestId;
    public final rowList oldList;
    public final rowList newList;
    public final rowList snapshot;

    public DiffDispatchRunnable(final currencyButtonView owner, rowList oldSnapshot, rowList newSnapshot, int requestId, rowList snapshotList) {
        this.owner = owner;
        this.oldList = oldSnapshot;
        this.newList = newSnapshot;
        this.requestId = requestId;
        this.snapshot = snapshotList;
    }

    @Override
    public void run() {

        DiffUtil.DiffResult result = ListDiffHelper.calculateDiff(oldList.items, newList.items,currencyButtonView.getConfig(owner).getDiffCallback());
        owner.executor.execute(new DiffDispatch(this, result));
    }

    public final currencyButtonView owner;
}
