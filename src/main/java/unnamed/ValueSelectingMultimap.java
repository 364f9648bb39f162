/*
 * Inner-class helper bound to an AbstractMapBasedMultimap through the qualified super call; its a
 * override ignores the key and keeps only the second argument.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

public class ValueSelectingMultimap extends AbstractMapBasedMultimap.b {
      public final AbstractMapBasedMultimap multimap;

      public ValueSelectingMultimap(AbstractMapBasedMultimap multimap) {
        multimap.super();
        this.multimap = multimap;
      }

      // yields the value of each key/value pair
      @Override
      public Object a(Object key, Object value) {
        return value;
      }
    }
