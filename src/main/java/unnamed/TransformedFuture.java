/*
 * Wraps a Future so that get returns the delegate's result passed through a Guava Function.
 * cancel, isCancelled and isDone are forwarded to the delegate unchanged.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformedFuture implements Future {
    public final Future delegate;
    public final Function function;

    public TransformedFuture(Future future, Function function) {
        this.delegate = future;
        this.function = function;
    }

    /**
     * Any Throwable from the function, even an Error, is wrapped in ExecutionException, the same
     * exception type get uses for task failures.
     */
    public final Object transform(Object object) throws ExecutionException {
        try {
            return this.function.apply(object);
        } catch (Throwable e) {
            throw new ExecutionException(e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // The function runs again in the caller's thread on every get call, because the
        // transformed value is never cached.
        return transform(this.delegate.get());
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout limits only the wait on the delegate; the function's own run time is not
        // limited.
        return transform(this.delegate.get(timeout, unit));
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }
}
