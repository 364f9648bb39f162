/*
 * Holds the value strongly through Resettable when Resettable.enabled is set, and otherwise
 * through a SoftReference whose get can return null after collection.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftOrStrongRef<T> {
    public SoftReference<T> softRef;
    public Resettable<T> strongHolder;

    public SoftOrStrongRef(T value) {
      if (Resettable.enabled) {
        strongHolder = new Resettable<T>(value);
      } else {
        softRef = new SoftReference<T>(value);
      }
    }

    public T get() {
      if (Resettable.enabled) {
        return strongHolder.getValue();
      } else {
        return softRef.get();
      }
    }
  }
