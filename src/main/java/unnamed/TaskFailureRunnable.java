/*
 * Runnable that passes a task's exception to the holder's failure listener. The null check and the
 * call both run under the holder's lock, so code taking that lock cannot clear the listener in
 * between.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskFailureRunnable implements Runnable {
    public FailureListenerHolder holder;
    public Task task;

    public TaskFailureRunnable(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getListener(this.holder) != null) {
                FailureListenerHolder.getListener(this.holder).onFailure(this.task.getException());
            }
        }
    }
}
