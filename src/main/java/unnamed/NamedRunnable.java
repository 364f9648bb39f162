/*
 * Runnable wrapper that asks nameSupplier for a name on every run, so each execution can carry a
 * different thread name.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

// Runs a task with the thread renamed to the supplied name, restoring the old name afterwards.
public final class NamedRunnable implements Runnable {
    public final Supplier nameSupplier;
    public final Runnable task;

    public NamedRunnable(Supplier nameSupplier, Runnable task) {
      this.nameSupplier = nameSupplier;
      this.task = task;
    }

    @Override
    public void run() {
      Thread currentThread = Thread.currentThread();
      String oldName = currentThread.getName();
      boolean restoreName = Callables.trySetName((String) nameSupplier.get(), currentThread);
      try {
        task.run();
      } finally {
        // The finally block restores the old name even if the task throws, but only when the first
        // trySetName reported success.
        if (restoreName) {
          Callables.trySetName(oldName, currentThread);
        }
      }
    }
  }
