package unnamed;

/**
 * A thread local pool of char buffers.
 */
public final class CharBufferPool {

    /**
     * Each thread gets its own buffer, so callers on different threads never share one.
     */
    public static final ThreadLocal<char[]> charBuffers = new  CharBufferThreadLocal(); //Creates new CharBufferThreadLocal

    /**
     * Returns the calling thread's buffer.
     *
     * @return the calling thread's buffer.
     */
    public static char[] getCharBuffer() {
        return CharBufferPool.charBuffers.get();
    }
}
