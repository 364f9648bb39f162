/*
 * A future callback that copies a success value into the target future and, on failure, turns the
 * throwable over to a fallback.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.FutureFallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public class FallbackCallback implements FutureCallback {
    public final Futures.c future;
    public final FutureFallback fallback;

    public FallbackCallback(Futures.c future, FutureFallback fallback) {
        this.future = future;
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(Object value) {
        this.future.set(value);
    }

    // On failure, replaces the running future with the one produced by the fallback.
    @Override
    public void onFailure(Throwable throwable) {
        // If the target was already cancelled, the failure is ignored and the fallback is never
        // invoked.
        if (!this.future.isCancelled()) {
            try {
                Futures.c.a(this.future, this.fallback.create(throwable));
                // Cancellation is checked again after the fallback runs, because it may arrive in
                // the meantime, and the target's interrupt flag is passed on with the cancel.
                if (this.future.isCancelled()) {
                    Futures.c.a(this.future).cancel(this.future.wasInterrupted());
                } else {
                    // The FallbackFuture callback is registered with sameThreadExecutor, so it
                    // runs on whichever thread completes the watched future.
                    Futures.addCallback(Futures.c.a(this.future), new FallbackFuture(this), MoreExecutors.sameThreadExecutor());
                }
            } catch (Throwable t) {
                // Any exception thrown by the fallback or by the registration fails the target
                // rather than escaping the callback.
                this.future.setException(t);
            }
        }
    }
}
