/*
 * A concurrent map that fills in a missing value by running a loader function, with other threads
 * waiting on that one result. compute hashes the key and hands it to its segment's getOrCompute.
 * That method returns a live value, waits on an entry already loading, or installs a LoadingValue
 * under the segment lock and runs the loader after releasing it through loadAndStore. A
 * LoadingValue moves once from UNSET to a resolved or failed reference and wakes every waiter. A
 * null or failed load ends with removeLoadingValue.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.MapMaker;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A map that computes missing values with a function.
 */
public class ComputingMap<K, V>
        extends BinaryTree2<K, V> {

    /**
     * Shared by every segment. compute passes it to getOrCompute, which wraps it in each new
     * LoadingValue.
     */
    public final Function<? super K, ? extends V> loader;

    public ComputingMap(MapMaker maker, Function<? super K, ? extends V> loader) {
        super(maker);
        // A null loader fails here with NullPointerException rather than on the first compute.
        Preconditions.checkNotNull(loader);
        this.loader = loader;
    }

    /**
     * Every segment built for this map is a ComputingSegment, which the cast in segmentFor relies
     * on.
     */
    @Override
    public CacheSegment<K, V> createSegment(int initialCapacity, int maxSegmentWeight) {
        return new ComputingSegment<>(this, initialCapacity, maxSegmentWeight);
    }

    @Override
    public ComputingSegment<K, V> segmentFor(int hash) {
        return (ComputingSegment<K, V>) super.segmentFor(hash);
    }

    /**
     * Null keys are rejected before hashing. The same hash picks the segment and, inside
     * getOrCompute, the bucket index.
     */
    public V compute(K key) throws ExecutionException {
        Preconditions.checkNotNull(key);
        int hash = hash(key);
        return segmentFor(hash).getOrCompute(key, hash, loader);
    }

    /**
     * A loading value. Initially, delegate is UNSET.
     */
    private static final class LoadingValue<K, V>
            implements CacheValueRef<K, V> {

        /**
         * Starts as the shared UNSET marker and is replaced at most once, under this object's
         * monitor, in setIfLoading. It is volatile so await's unlocked check sees the new
         * reference.
         */
        public volatile CacheValueRef<K, V> delegate = unsetValueRef();
        public final Function<? super K, ? extends V> loadingFunction;

        public LoadingValue(Function<? super K, ? extends V> loadingFunction) {
            this.loadingFunction = loadingFunction;
        }

        @Override
        public CacheValueRef<K, V> withEntry(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry) {
            return this;
        }

        @Override
        public boolean isLoading() {
            return true;
        }

        /**
         * Reports no value while loading. Callers tell a pending load from an absent one through
         * isLoading.
         */
        @Override
        public V get() {
            return null;
        }

        /**
         * Blocks until setIfLoading installs a result, then defers to it: a ResolvedValue returns
         * its value and a FailedValue throws ExecutionException. An interrupt does not end the
         * wait. It is remembered, and the thread's interrupt flag is set again afterwards.
         */
        @Override
        public V await() throws ExecutionException {
            // Fast path that skips the monitor when the result is already in place.
            if (delegate == UNSET) {
                boolean interrupted = false;
                try {
                    synchronized (this) {
                        // The loop survives spurious wakeups. Only the notifyAll in setIfLoading
                        // ends it.
                        while (delegate == UNSET) {
                            try {
                                wait();
                            } catch (InterruptedException ie) {
                                interrupted = true;
                            }
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return delegate.await();
        }

        /**
         * Runs the loader once and publishes the outcome before returning or throwing, so waiters
         * wake on success and on failure alike. A loader that returns null is stored as a
         * ResolvedValue holding null. Waiters then get null from await, and getOrCompute loops
         * again.
         */
        public V loadValue(K key, int entryHash) {
            try {
                V computed;
                try {
                    computed = loadingFunction.apply(key);
                } catch (Throwable t) {
                    setIfLoading(new FailedValue<K, V>(t));
                    throw new ExecutionException(t);
                }
                setIfLoading(new ResolvedValue<K, V>(computed));
                return computed;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public void setDelegate(CacheValueRef<K, V> delegate) {
            setIfLoading(delegate);
        }

        @Override
        public CacheEntry<K, V> getEntry() {
            return null;
        }

        /**
         * Only the first call has any effect. Later calls, including a setDelegate after the load
         * finished, leave the first outcome in place.
         */
        public void setIfLoading(CacheValueRef<K, V> newValue) {
            synchronized (this) {
                if (delegate == UNSET) {
                    delegate = newValue;
                    notifyAll();
                }
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static final class ResolvedValue<K, V>
            implements CacheValueRef<K, V> {

        /**
         * A finished load. get and await both return it without blocking, and setDelegate leaves
         * it unchanged.
         */
        public final V value;

        public ResolvedValue(V value) {
            this.value = value;
        }

        @Override
        public CacheValueRef<K, V> withEntry(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry) {
            return this;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V await() {
            return get();
        }

        @Override
        public void setDelegate(CacheValueRef<K, V> delegate) {
        }

        @Override
        public CacheEntry<K, V> getEntry() {
            return null;
        }
    }

    /**
     * Throws the stored throwable on await.
     */
    private static final class FailedValue<K, V>
            implements CacheValueRef<K, V> {

        /**
         * The loader's throwable. Every await call wraps it in a new ExecutionException.
         */
        public final Throwable cause;

        public FailedValue(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public CacheValueRef<K, V> withEntry(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry) {
            return this;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        // Returns null always
        @Override
        public V get() {
            return null;
        }

        @Override
        public V await() throws ExecutionException {
            throw new ExecutionException(cause);
        }

        @Override
        public void setDelegate(CacheValueRef<K, V> delegate) {
        }

        @Override
        public CacheEntry<K, V> getEntry() {
            return null;
        }
    }

    /**
     * Adds the compute-on-miss path on top of CacheSegment's hash table, count, queues and lock.
     */
    static final class ComputingSegment<K, V> extends CacheSegment<K, V> {

        public ComputingSegment(BinaryTree2<K, V> map, int initialCapacity, int maxSegmentWeight) {
            super(map, initialCapacity, maxSegmentWeight);
        }

        /**
         * Runs the loader while holding the entry's monitor, which getOrCompute checks with
         * Thread.holdsLock. A non-null result replaces the placeholder through replaceIfLoading,
         * and a REPLACED notification is queued when that call returns an older value. If the
         * loader returns null or throws, value stays null and the finally block calls
         * removeLoadingValue.
         */
        public V loadAndStore(final K key, final int hash, final CacheEntry<K, V> entry, final LoadingValue<K, V> loadingValue) {
            System.nanoTime();
            V value = null;
            long end = 0;
            try {
                synchronized (entry) {
                    value = loadingValue.loadValue(key, hash);
                    end = System.nanoTime();
                }
                if (value != null) {
                    V old = replaceIfLoading(key, hash, value, true);
                    if (old != null) {
                        enqueueNotification(key, hash, value, MapMaker.RemovalCause.REPLACED);
                    }
                }
            } finally {
                if (end == 0) {
                    System.nanoTime();
                }
                if (value == null) {
                    // computation failed
                    removeLoadingValue(key, hash, loadingValue);
                }
            }
            return value;
        }

        @SuppressWarnings({"LockAcquiredButNotSafelyReleased", "LockAcquiredButNotSafelyReleased"})
        public V getOrCompute(K key, int hash, Function<? super K, ? extends V> function) throws ExecutionException {
            CacheEntry<K, V> perhapsLoadingEntry;
            V value;
            try {
                do {
                    perhapsLoadingEntry = getLiveEntry(key, hash);

                    if (perhapsLoadingEntry != null) {
                        V getValue = getLiveValue(perhapsLoadingEntry);
                        if (getValue != null) {
                            recordRead(perhapsLoadingEntry);
                            return getValue;
                        }
                    }

                    // The lock is taken only when there is no entry, or when the entry's reference
                    // is not a pending load.
                    if (perhapsLoadingEntry == null || !perhapsLoadingEntry.getValueReference().isLoading()) {
                        boolean maxCreate = true;
                        LoadingValue<K, V> loadingValue = null;
                        lock();
                        try {
                            // Try again inside the lock
                            expungeStaleEntries();
                            // The count to store if a dead entry is dropped below.
                            int newCount = count - 1;
                            AtomicReferenceArray<CacheEntry<K, V>> table = this.table;
                            // Masking with length - 1 equals hash mod length for a power-of-two
                            // table. For example, length 16 and hash 0x35 give index 5.
                            int index = hash & table.length() - 1;
                            CacheEntry<K, V> first = table.get(index);
                            perhapsLoadingEntry = first;

                            while (true) {
                                if (perhapsLoadingEntry == null) {
                                    break;
                                }

                                K entryKey = perhapsLoadingEntry.getKey();
                                if (perhapsLoadingEntry.getHash() == hash
                                        && entryKey != null
                                        && config.keyEquivalence.equivalent(key, entryKey)) {
                                    // Another thread started loading first, so this thread will
                                    // wait rather than start a second load.
                                    if (perhapsLoadingEntry.getValueReference().isLoading()) {
                                        maxCreate = false;
                                        break;
                                    }
                                    V getValue = perhapsLoadingEntry.getValueReference().get();
                                    MapMaker.RemovalCause cause;
                                    // A collected or access-expired value counts as missing. A
                                    // removal notification is queued, the entry leaves both
                                    // queues, and the same entry object then receives the new
                                    // LoadingValue.
                                    if (getValue == null) {
                                        cause = MapMaker.RemovalCause.COLLECTED;
                                    } else if (config.expiresAfterAccess() && config.isExpired(perhapsLoadingEntry)) {
                                        cause = MapMaker.RemovalCause.EXPIRED;
                                    } else {
                                        recordLockedRead(perhapsLoadingEntry);
                                        return getValue;
                                    }
                                    enqueueNotification(entryKey, hash, getValue, cause);
                                    accessQueue.remove(perhapsLoadingEntry);
                                    writeQueue.remove(perhapsLoadingEntry);
                                    count = newCount;
                                    break;
                                } else {
                                    perhapsLoadingEntry = perhapsLoadingEntry.getNext();
                                }
                            }

                            if (maxCreate) {
                                loadingValue = new LoadingValue<>(function);
                                // A fresh entry is linked in front of the bucket's current first
                                // entry.
                                if (perhapsLoadingEntry == null) {
                                    perhapsLoadingEntry = newEntry(key, hash, first);
                                    perhapsLoadingEntry.setValueReference(loadingValue);
                                    table.set(index, perhapsLoadingEntry);
                                } else {
                                    perhapsLoadingEntry.setValueReference(loadingValue);
                                }
                            }
                        } finally {
                            // The lock is released before the loader runs. A slow loader then
                            // holds up only callers of this key, who wait on the LoadingValue, and
                            // not the whole segment.
                            unlock();
                            postWriteCleanup();
                        }

                        if (maxCreate) {
                            // loadAndStore holds the entry's lock, so a recursive computation is caught below
                            return loadAndStore(key, hash, perhapsLoadingEntry, loadingValue);
                        }
                    }

                    // Holding the entry's monitor means this thread is inside loadAndStore for the
                    // same entry. Waiting on its own pending load would never return, so
                    // checkState throws IllegalStateException instead.
                    boolean heldByCurrentThread = Thread.holdsLock(perhapsLoadingEntry);
                    Preconditions.checkState(!heldByCurrentThread, "Recursive computation");
                    value = perhapsLoadingEntry.getValueReference().await();
                } while (value == null);
                recordRead(perhapsLoadingEntry);
            } finally {
                // Runs on every exit path, including the early returns and exceptions above.
                postReadCleanup();
            }

            return value;
        }
    }
}
