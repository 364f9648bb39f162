/*
 * Hands a finished task to an OnCompleteListener on a given Executor, unless cancel has already
 * cleared the listener. The lock object guards the listener field, and the static getLock and
 * getListener expose both to other code.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CompletionListenerWrapper<TResult> implements CompletionCallback<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;

    public CompletionListenerWrapper(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object getLock(CompletionListenerWrapper wrapper) {
        return wrapper.lock;
    }

    public static OnCompleteListener getListener(CompletionListenerWrapper wrapper) {
        return wrapper.listener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        synchronized (this.lock) {
            // The lock covers only this check and is released before execute. A cancel can
            // therefore still null the listener after the runner is posted but before it reads the
            // field.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskCompleteRunner(this, task));
    }
}
