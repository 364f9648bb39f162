/*
 * Runnable that, each time it runs, hands its stored holder, index and future to the static method
 * Futures.b.a.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class FutureCallbackRunnable implements Runnable {

    public final Futures.b holder;
    public final int index;
    public final ListenableFuture future;

    /**
     * The three arguments are kept as given and passed on unchanged, in the same order, on every
     * run.
     */
    public FutureCallbackRunnable(Futures.b holder, int i, ListenableFuture listenableFuture) {

        this.holder = holder;
        index = i;
        future = listenableFuture;
    }

    @Override
    public void run() {
        Futures.b.a(holder, index, future);
    }
}
