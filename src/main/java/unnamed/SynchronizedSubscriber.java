/*
 * Locks on itself around each invoke, so one instance never runs its target method on two threads
 * at the same time.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SynchronizedSubscriber extends Subscriber {

	public SynchronizedSubscriber(Object target, Method method) {

		super(target, method);
	}

	@Override
	public void invoke(Object event) throws InvocationTargetException {

		synchronized (this) {
			super.invoke(event);
		}

	}
}
