/*
 * Executor that posts each runnable to the given Handler. Tasks then run later on that handler's
 * thread, in posting order, not on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final MainThreadHost host;

    public final Handler handler;

    public MainThreadExecutor(MainThreadHost mainThreadHost, Handler handler) {
        this.host = mainThreadHost;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
