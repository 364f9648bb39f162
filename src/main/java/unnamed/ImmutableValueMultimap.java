/*
 * Inner-class helper bound to an ImmutableMultimap whose a override drops the key and passes the
 * value through.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

public class ImmutableValueMultimap extends ImmutableMultimap.d {
        public final ImmutableMultimap multimap;

        public ImmutableValueMultimap(ImmutableMultimap multimap) {
            // The qualified super call makes multimap the enclosing instance, with null as the
            // constructor argument.
            multimap.super(null);
            this.multimap = multimap;
        }

        // yields the value of each key/value pair
        @Override
        public Object a(Object key, Object value) {
            return value;
        }
    }
