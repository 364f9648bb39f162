/*
 * Runnable that delivers a completed Task to the listener held by CompletionListenerWrapper. The
 * null check and the onComplete call both happen while the wrapper's lock is held, and nothing is
 * delivered if no listener is set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskCompleteRunner implements Runnable {
    public CompletionListenerWrapper dispatcher;
    public Task task;

    public TaskCompleteRunner(CompletionListenerWrapper completionListenerWrapper, Task task)
    {
        this.dispatcher = completionListenerWrapper;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (CompletionListenerWrapper.getLock(this.dispatcher))
        {
            if (CompletionListenerWrapper.getListener(this.dispatcher) != null) {
                CompletionListenerWrapper.getListener(this.dispatcher).onComplete(this.task);
            }
        }
    }
}
