/*
 * ImmutableListMultimap with no keys and no values, built over an empty map with size 0.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

@GwtCompatible(serializable = true)
public class EmptyListMultimap extends ImmutableListMultimap<Object, Object> {
	/**
	 * A shared instance, so callers needing an empty multimap can reuse one object.
	 */
	public static final EmptyListMultimap EMPTY = new EmptyListMultimap();

	public EmptyListMultimap() {
		super(ImmutableMap.of(), 0);
	}
}
