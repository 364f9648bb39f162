/*
 * Cleans up the future it holds when run. If that future was cancelled, every ListenableFuture in
 * its b collection is cancelled with the same interrupt flag. After that, b, f and e are set to
 * null.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;

public class FutureCancelRunnable implements Runnable {
    public final Futures.b future;

    public FutureCancelRunnable(Futures.b future) {
        this.future = future;
    }

    @Override
    public void run() {
        // propagate cancellation to the input futures, then release references
        if (this.future.isCancelled()) {
            for (Iterator iterator = this.future.b.iterator(); iterator.hasNext();) {
                ListenableFuture cancel = (ListenableFuture) iterator.next();
                cancel.cancel(this.future.wasInterrupted());
            }
        }
        // The fields are set to null whether or not cancellation happened, so after run the
        // collection is no longer reachable from that future.
        this.future.b = null;
        this.future.f = null;
        this.future.e = null;
    }
}
