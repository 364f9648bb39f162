/*
 * Task completion listener that hands each finished Task to a ContinuationTask run on the given
 * executor, so the continuation never runs on the completing thread itself. The continuation and
 * the CompletionSource it feeds are kept final and exposed through static accessors. Cancelling is
 * not supported and always throws UnsupportedOperationException.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationCompletionListener<TResult, TContinuationResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final CompletionSource<TContinuationResult> taskSource;

    public ContinuationCompletionListener(@NonNull Executor incomingExecutor,
                                          @NonNull Continuation<TResult, TContinuationResult> continuation,
                                          @NonNull CompletionSource<TContinuationResult> incomingTaskSource) {
        this.executor = incomingExecutor;
        this.continuation = continuation;
        this.taskSource = incomingTaskSource;
    }

    public static Continuation getContinuation(ContinuationCompletionListener listener) {
        return listener.continuation;
    }

    public static CompletionSource getTaskSource(ContinuationCompletionListener listener) {
        return listener.taskSource;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> resultOfCompletedTask) {
        // A new ContinuationTask is built per completion, carrying this listener and the finished
        // task.
        this.executor.execute(new ContinuationTask(this, resultOfCompletedTask));
    }
}
