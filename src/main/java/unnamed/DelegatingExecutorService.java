/*
 * Forwards every task-submission method to the delegate after passing each task through one of the
 * two abstract wrapTask overloads. Subclasses can therefore decorate work without reimplementing
 * ExecutorService. The collection methods first wrap each task into a new immutable list. The
 * shutdown, await and status methods pass straight through without wrapping. Every override is
 * final, so wrapTask is the only extension point.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An abstract {@code ExecutorService} that allows subclasses to {@linkplain #wrapTask wrap} the
 * runnables and callables submitted to an underlying delegate {@code ExecutorService}.
 */
public abstract class DelegatingExecutorService implements ExecutorService {

  public final ExecutorService delegate;

  public DelegatingExecutorService(ExecutorService delegate) {
    // A null delegate fails here with NullPointerException rather than on the first submission.
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  public abstract <T> Callable<T> wrapTask(Callable<T> callable);

  public abstract Runnable wrapTask(Runnable command);

  public final <T> ImmutableList<Callable<T>> wrapTasks(
      Collection<? extends Callable<T>> tasks) {
    // Task order is kept, so the futures the delegate returns from invokeAll line up with the
    // caller's collection. ImmutableList rejects nulls, so a null returned by wrapTask throws
    // NullPointerException while the list is built.
    ImmutableList.Builder<Callable<T>> builder = ImmutableList.builder();
    for (Callable<T> task : tasks) {
      builder.add(wrapTask(task));
    }
    return builder.build();
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(wrapTask(command));
  }

  @Override
  public final <T> Future<T> submit(Callable<T> task) {
    // Only this overload checks for a null task before wrapping. The Runnable overloads hand their
    // argument to wrapTask unchecked.
    return delegate.submit(wrapTask(Preconditions.checkNotNull(task)));
  }

  @Override
  public final Future<?> submit(Runnable task) {
    return delegate.submit(wrapTask(task));
  }

  @Override
  public final <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(wrapTask(task), result);
  }

  @Override
  public final <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks) throws InterruptedException {
    return delegate.invokeAll(wrapTasks(tasks));
  }

  @Override
  public final <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(wrapTasks(tasks));
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks,
      long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(wrapTasks(tasks), timeout, unit);
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    // The runnables returned are the wrapped tasks the delegate had queued, not the objects the
    // caller submitted.
    return delegate.shutdownNow();
  }
}
