/*
 * Each get call creates a fresh Guava Striped.PaddedLock, so no two calls return the same lock.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.Lock;

public final class LockSupplier implements Supplier<Lock> {
    @Override
    public Lock get() {
        return new Striped.PaddedLock();
    }
}
