/*
 * Returns the calling thread's char array held in a ThreadLocal, so calls on one thread share it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public final class CharBuffers {
    public static final ThreadLocal<char[]> buffers =
            new CharArrayThreadLocal();

    public static char[] get() {
        return (char[]) buffers.get();
    }
}
