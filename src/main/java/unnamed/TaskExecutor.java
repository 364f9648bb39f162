/*
 * Process-wide executor: one shared instance runs background tasks on a pool of five threads with
 * an unbounded queue. It also hands out a shared main-thread executor. Both methods log the pool's
 * counts for tracing.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static TaskExecutor instance = new TaskExecutor();
    public static MainThreadExecutor2 mainThread = new MainThreadExecutor2();
    public final BlockingQueue<Runnable> workQueue;
    public final ThreadPoolExecutor pool;

    public TaskExecutor() {
        workQueue = new LinkedBlockingQueue<Runnable>();
        // Core and maximum size are both 5, so extra tasks wait in the unbounded queue instead of
        // adding threads; the 50 ms keep-alive applies only above core size, which this pool never
        // reaches.
        pool = new ThreadPoolExecutor(5, 5, 50L, TimeUnit.MILLISECONDS, workQueue);
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
        // Logs the approximate active thread count, total scheduled tasks and completed tasks.
        Log.d("thread_run=", FragmentStatePagerSupport_Main.timestamp()+"#"+pool.getActiveCount()+":"+pool.getTaskCount()+":"+pool.getCompletedTaskCount());

    }

    public MainThreadExecutor2 getMainThread() {
        Log.d("main_thread_run=", FragmentStatePagerSupport_Main.timestamp()+"#"+pool.getActiveCount()+":"+pool.getTaskCount()+":"+pool.getCompletedTaskCount());
        return mainThread;
    }
}
