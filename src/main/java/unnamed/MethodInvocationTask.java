/*
 * Callable that makes one reflective call of the stored method on the ProxyDelegate's delegate
 * field, with the stored arguments.
 */
package unnamed;

import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class MethodInvocationTask implements Callable<Object> {
    public final ProxyDelegate delegate;
    public final Method method;
    public final Object[] args;

    public MethodInvocationTask(ProxyDelegate delegate, Method method, Object[] args) {
        this.delegate = delegate;
        this.method = method;
        this.args = args;
    }

    @Override
    public Object call() throws Exception {
        try {
            // An exception thrown by the target arrives wrapped in InvocationTargetException and
            // is handled below; other reflection errors propagate unchanged.
            return method.invoke(delegate.delegate, args);
        } catch (InvocationTargetException e) {
            // Always throws the target's cause
            SimpleTimeLimiter.access$000(e, false);
            throw null;
        }
    }
}
