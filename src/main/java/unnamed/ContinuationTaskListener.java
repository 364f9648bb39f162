/*
 * Links a completed task to a continuation that returns a further task. Completion of the source
 * task is handed to the executor as a ContinuationRunnable built from this listener, while the
 * listener's success and failure callbacks copy an outcome into the result holder. The static
 * getters let code holding only the listener reach its continuation and result holder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTaskListener<TResult, TContinuationResult> implements OnFailureListener,
    OnSuccessListener<TContinuationResult>, TaskCompletionListener<TResult> {
  public final Executor executor;
  public final Continuation<TResult, Task<TContinuationResult>> continuation;
  public final TaskResultHolder<TContinuationResult> resultTask;

  public ContinuationTaskListener(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation, @NonNull TaskResultHolder<TContinuationResult> resultTask) {
    this.executor = executor;
    this.continuation = continuation;
    this.resultTask = resultTask;
  }

  public static Continuation getContinuation(ContinuationTaskListener listener) {
    return listener.continuation;
  }

  public static TaskResultHolder getResultTask(ContinuationTaskListener listener) {
    return listener.resultTask;
  }

  @Override
  public final void cancel() {
    // This listener offers no cancellation; any call throws UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onComplete(@NonNull Task<TResult> task) {
    // The executor, not the thread reporting completion, decides where the continuation work runs.
    this.executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onFailure(@NonNull Exception exception) {
    this.resultTask.setException(exception);
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    this.resultTask.setResult(result);
  }
}
