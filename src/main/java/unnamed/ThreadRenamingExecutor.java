package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Executor;

/**
 * An Executor that runs each Runnable on the delegate with the thread renamed to the supplied name.
 */
public final class ThreadRenamingExecutor implements Executor {

	public final Executor delegate;
	public final Supplier<String> nameSupplier;

	public ThreadRenamingExecutor(Executor delegate, Supplier<String> nameSupplier) {
		this.delegate = delegate;
		this.nameSupplier = nameSupplier;
	}

	@Override
	public void execute(Runnable runnable) {
		// Guava reads the name from the supplier each time a task runs, not at construction, and
		// restores the thread's old name after the task.
		delegate.execute(Callables.threadRenaming(runnable, nameSupplier));
	}
}
