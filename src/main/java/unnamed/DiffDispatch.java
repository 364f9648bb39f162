/*
 * Runnable that applies a computed diff result only if its request is still the newest one
 * scheduled.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

public class DiffDispatch implements Runnable {
    public final DiffDispatchRunnable owner;
    public final DiffUtil.DiffResult result;

    public DiffDispatch(DiffDispatchRunnable diffDispatchRunnable, DiffUtil.DiffResult diffResult) {
        owner=diffDispatchRunnable;
        result=diffResult;
    }

    @Override
    public void run() {
        int currentMaxId = currencyButtonView.getMaxScheduledGeneration(owner.owner);
        // A larger maximum generation means a later diff was scheduled, so this older result is
        // dropped instead of being latched.
        if (currentMaxId == owner.requestId) {
            currencyButtonView.latchList(owner.owner, owner.newList, owner.oldList, result);
        }
    }
}
