/*
 * A runnable that, when run, hands the task held by a request to a dispatcher, so the dispatch can
 * be posted to a thread or executor and happen later.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final TaskDispatcher dispatcher;
    public final TaskRequest request;

    public DispatchRunnable(TaskDispatcher taskDispatcher, TaskRequest taskRequest) {
        this.dispatcher = taskDispatcher;
        this.request = taskRequest;
    }

    @Override
    public final void run() {
        this.dispatcher.dispatch(this.request.task);
    }
}
