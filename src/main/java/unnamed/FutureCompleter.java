/*
 * Copies the outcome of a delegate future into completer. A value goes to set, a cancellation
 * becomes cancel(false), and a failure passes on only its cause.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public class FutureCompleter implements Runnable {
    public final Futures.a completer;
    public final ListenableFuture delegate;

    public FutureCompleter(Futures.a completer, ListenableFuture delegate) {
        this.completer = completer;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Throwable t;
        try {
            // getUninterruptibly blocks until the delegate finishes and keeps waiting through
            // interrupts, so running this before the delegate is done ties up the calling thread.
            this.completer.set(Uninterruptibles.getUninterruptibly(this.delegate));
        } catch (CancellationException e) {
            this.completer.cancel(false);
        } catch (ExecutionException e) {
            t = e;
            // ExecutionException only wraps the failure, so its cause is what gets stored.
            this.completer.setException(t.getCause());
        } finally {
            // Placed in finally so it runs on every path, including when set, cancel or
            // setException throws.
            Futures.a.a(this.completer, null);
        }
    }
}
