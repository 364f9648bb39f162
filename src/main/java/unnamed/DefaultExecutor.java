/*
 * Executor that hands each task to the shared TaskExecutor2 instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutor2.getInstance().execute(command);
    }
}
