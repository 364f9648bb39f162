/*
 * Guava Function mapping a reflected Type to the name TypeUtils.typeName gives it.
 */
package unnamed;

import com.google.common.base.Function;

import java.lang.reflect.Type;

public final class TypeNameFunction implements Function<Type, String> {
    @Override public String apply(Type  type) {
        return TypeUtils.typeName(type);
    }
}
