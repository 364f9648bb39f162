/*
 * AsyncFunction that returns its input, cast to ListenableFuture, as the result future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class IdentityAsyncFunction implements AsyncFunction {
    public ListenableFuture<Object> passThrough(ListenableFuture<Object> future) {
      return future;
    }

    @Override
    public ListenableFuture apply(Object input) {
      // An input that is not a ListenableFuture fails here with ClassCastException.
      ListenableFuture instance = (ListenableFuture) input;
      passThrough(instance);
      return instance;
    }
}
