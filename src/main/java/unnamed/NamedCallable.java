package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

/**
 * Runs a delegate Callable with the current thread renamed to a supplied name, then puts the old
 * name back.
 */
public final class NamedCallable implements Callable {
    public final Callable delegate;
    public final Supplier nameSupplier;

    public NamedCallable(Supplier nameSupplier2, Callable delegate2) {
        this.nameSupplier = nameSupplier2;
        this.delegate = delegate2;
    }

    @Override
    public Object call() throws Exception {
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        // trySetName reports whether the rename took effect. The old name is restored only then,
        // and the finally block does so whether call returns or throws.
        boolean restoreName = Callables.trySetName((String) this.nameSupplier.get(), currentThread);
        try {
            return this.delegate.call();
        } finally {
            if (restoreName) {
                Callables.trySetName(oldName, currentThread);
            }
        }
    }
}
