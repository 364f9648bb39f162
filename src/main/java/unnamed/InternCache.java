/*
 * Shared, size-capped string interning cache: an access-ordered LinkedHashMap that drops its least
 * recently used entry once it holds over 100; intern is synchronized, and a null value throws
 * NullPointerException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String intern cache.
 */
public final class InternCache extends LinkedHashMap<String, String> {

	public static final InternCache cache = new InternCache();

	public InternCache() {
		super(100, 0.8f, true);
	}

	public synchronized String intern(String value) {
		String ret = get(value);
		if (ret == null) {
			ret = value.intern();
			put(ret, ret);
		}

		return ret;
	}

	@Override
	public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
		return size() > 100;
	}
}
