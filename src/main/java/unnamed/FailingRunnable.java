/*
 * Runnable whose run always throws a NullPointerException carrying the buffer's text as it stands
 * when run is called.
 */
package unnamed;

public final class FailingRunnable
implements Runnable {
    public final StringBuilder buffer;

    public FailingRunnable(StringBuilder buffer) {
        this.buffer = buffer;
    }

    @Override
    public void run() {
        throw new NullPointerException(this.buffer.toString());
    }
}
