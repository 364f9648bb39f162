/*
 * Supplies TypeToken.d with the raw class, generic superclass and generic interfaces of a
 * TypeToken.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

public final class TypeTokenTraversal extends TypeToken.d<TypeToken<?>> {
    public TypeTokenTraversal() {
      // Passes null to the base constructor.
      super(null);
    }

    @Override
    public Class<?> c(TypeToken<?> type) {
      return type.getRawType();
    }

    @Override
    public TypeToken<?> d(TypeToken<?> type) {
      return type.getGenericSuperclass();
    }

    @Override
    public Iterable<? extends TypeToken<?>> b(TypeToken<?> type) {
      return type.getGenericInterfaces();
    }
}
