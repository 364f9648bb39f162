/*
 * Runs a continuation that returns a Task and ties its outcome to the holder's completion source.
 * Exceptions from the continuation fail the source directly, and a RuntimeExecutionException is
 * unwrapped to its cause when that cause is an Exception. A null result is reported through
 * holder.onFailure. A non-null task gets the holder registered for both success and failure.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class TaskContinuationRunnable implements Runnable {
    public ContinuationTaskListener holder;
    public Task task;

    public TaskContinuationRunnable(ContinuationTaskListener holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            continuationTask = (Task) ContinuationTaskListener.getContinuation(this.holder).then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ContinuationTaskListener.getCompletionSource(this.holder).setException((Exception) e.getCause());
                return;
            }
            ContinuationTaskListener.getCompletionSource(this.holder).setException(e);
            return;
        } catch (Exception e2) {
            ContinuationTaskListener.getCompletionSource(this.holder).setException(e2);
            return;
        }
        if (continuationTask == null) {
            this.holder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Both listeners are registered on the same executor, so success and failure reach the
        // holder the same way.
        continuationTask.addOnSuccessListener(TaskExecutors.zzkum, this.holder);
        continuationTask.addOnFailureListener(TaskExecutors.zzkum, this.holder);
    }
}
