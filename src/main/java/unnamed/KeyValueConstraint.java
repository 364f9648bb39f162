/*
 * Passes each value, together with the key fixed at construction, to checkKeyValue on the
 * constraints' field and returns the value unchanged. Any exception from the check reaches the
 * caller.
 */
package unnamed;

import com.google.common.collect.MapConstraints;

public class KeyValueConstraint implements ElementTransform {
  public final MapConstraints.h constraints;
  public final Object key;

  public KeyValueConstraint(MapConstraints.h constraints, Object key) {
    this.constraints = constraints;
    this.key = key;
  }

  @Override
  public Object transform(Object value) {
    constraints.a.checkKeyValue(key, value);
    return value;
  }
}
