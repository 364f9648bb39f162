/*
 * Ignores its input and returns the next number from a counter that starts at 0, so calls yield 0,
 * 1, 2 and so on.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.util.concurrent.atomic.AtomicInteger;

public class IncrementingFunction implements Function<Object, Integer> {

	public final Ordering.a ordering;
	public final AtomicInteger counter;

	public IncrementingFunction(Ordering.a ordering) {

		this.ordering = ordering;
		this.counter = new AtomicInteger(0);
	}

	@Override
	public Integer apply(Object value) {

		return this.counter.getAndIncrement();
	}
}
