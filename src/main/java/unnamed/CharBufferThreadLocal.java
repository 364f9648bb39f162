/*
 * Gives each thread its own 1024-char buffer, created on that thread's first get.
 */
package unnamed;

public final class CharBufferThreadLocal extends ThreadLocal<char[]> {
    @Override
    public char[] initialValue() {
        return new char[1024];
    }
}
