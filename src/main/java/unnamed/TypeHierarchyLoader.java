/*
 * Cache loader that maps a class to the raw classes of its whole type hierarchy: the class itself,
 * its superclasses and its interfaces.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.reflect.TypeToken;

import java.util.Set;

public final class TypeHierarchyLoader extends
		CacheLoader<Class<?>, Set<Class<?>>> {
	@Override
	public Set<Class<?>> load(final Class<?> cls) {
		return TypeToken.of(cls).getTypes().rawTypes();
	}
}
