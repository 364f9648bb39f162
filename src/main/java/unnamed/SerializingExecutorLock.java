/*
 * Holds a SerializingExecutor reference and labels itself in toString.
 */
package unnamed;

public class SerializingExecutorLock {
    public final SerializingExecutor executor;

    public SerializingExecutorLock(final SerializingExecutor serializingExecutor) {
        this.executor = serializingExecutor;
    }

    @Override
    public String toString() {
        // Object.toString adds the class name and hash code, so instances stay distinguishable.
        return "SerializingExecutor lock: " + super.toString();
    }
}
