/*
 * Produces bytes lazily through the subclass's computeBytes and holds them only weakly, so
 * getBytes computes them again once the collector has cleared the cached array.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytesHolder extends Provider {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cache = EMPTY_REF;

    public CachedBytesHolder(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // Synchronizing on this lets one thread at a time check and refill the cache.
        synchronized (this) {
            bytes = this.cache.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cache = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
