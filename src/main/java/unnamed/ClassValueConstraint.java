/*
 * Map constraint that checks each Class key against its value by passing both to
 * MutableClassToInstanceMap.cast whenever an entry is validated.
 */
package unnamed;

import com.google.common.collect.MapConstraint;
import com.google.common.collect.MutableClassToInstanceMap;

public final class ClassValueConstraint implements MapConstraint<Class<?>, Object> {
    public ClassValueConstraint() { }

    @Override
    public void checkKeyValue(Class<?> class_, Object paramObject) {
        MutableClassToInstanceMap.cast((Class)class_, paramObject);
    }
}
