/*
 * Cache loader that, on a miss for a class, builds that class's immutable method list through
 * MethodCollector.collectMethods.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Method;

public final class MethodListLoader extends CacheLoader<Class<?>, ImmutableList<Method>> {
   @Override
   public ImmutableList<Method> load(Class<?> type) {
      return MethodCollector.collectMethods(type);
   }
}
