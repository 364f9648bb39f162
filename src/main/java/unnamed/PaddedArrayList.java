/*
 * Fixed-size list view that puts first at index 0 and second at index 1 ahead of the wrapped
 * array, without copying it; items [x, y] read as [first, second, x, y], with size 4.
 */
package unnamed;

import java.util.AbstractList;

public final class PaddedArrayList extends AbstractList<Object> {
        public final Object[] items;
        public final Object second;
        public final Object first;

        public PaddedArrayList(Object[] objArr, Object obj, Object obj2) {
            this.items = objArr;
            this.first = obj;
            this.second = obj2;
        }

        @Override
        public Object get(int i) {
            if (i == 0) {
                return this.first;
            }
            if (i != 1) {
                // Any index from 2 up reads items[i - 2], so an index past the end, or a negative
                // one such as -1 (items[-3]), throws ArrayIndexOutOfBoundsException.
                return this.items[i - 2];
            }
            return this.second;
        }

        @Override
        public int size() {
            return this.items.length + 2;
        }
    }
