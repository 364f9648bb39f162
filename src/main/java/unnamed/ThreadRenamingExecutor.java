package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;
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
		delegate.execute(threadRenaming(runnable, nameSupplier));
	}

	/**
	 * The name is read from the supplier each time the task runs, not when it is wrapped, and the
	 * thread's old name is restored after the task.
	 */
	public static Runnable threadRenaming(Runnable runnable, Supplier<String> nameSupplier) {
		return () -> {
			Thread thread = Thread.currentThread();
			String oldName = thread.getName();
			thread.setName(nameSupplier.get());
			try {
				runnable.run();
			} finally {
				thread.setName(oldName);
			}
		};
	}

	public static <T> Callable<T> threadRenaming(Callable<T> callable, Supplier<String> nameSupplier) {
		return () -> {
			Thread thread = Thread.currentThread();
			String oldName = thread.getName();
			thread.setName(nameSupplier.get());
			try {
				return callable.call();
			} finally {
				thread.setName(oldName);
			}
		};
	}
}
