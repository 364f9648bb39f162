/*
 * Guava predicate that accepts a Class exactly when Class.isInterface returns true; it only stores
 * the given owner.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.TypeToken;

public class IsInterfacePredicate implements Predicate<Class<?>> {
    public final TypeToken.b owner;

    public IsInterfacePredicate(TypeToken.b owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Class<?> type) {
        return type.isInterface();
    }
}
