/*
 * Orders values by their position in a given list. Each value's index is stored in an immutable
 * map, and compare subtracts the two ranks, so earlier list elements sort first. Values that are
 * not in the list raise IncomparableValueException, and equality and hash code depend only on the
 * rank map.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.List;

@GwtCompatible(serializable = true)
public final class ExplicitOrdering<T> extends Ordering<T> implements Serializable {
    public final ImmutableMap<T, Integer> rankMap;

    public ExplicitOrdering(List<T> valuesInOrder) {
        this(indexMap(valuesInOrder));
    }

    public ExplicitOrdering(ImmutableMap<T, Integer> rankMap) {
        this.rankMap = rankMap;
    }

    /**
     * Ranks are assigned from 0 in list order; ImmutableMap.Builder.build throws on a duplicate
     * key, so a list with a repeated value is rejected.
     */
    public static <T> ImmutableMap<T, Integer> indexMap(List<T> valuesInOrder) {
        int i = 0;
        ImmutableMap.Builder<T, Integer> builder = ImmutableMap.builder();
        for (T value : valuesInOrder) {
            builder.put(value, i);
            i++;
        }
        return builder.build();
    }

    @Override
    public int compare(T left, T right) {
        // Ranks lie between 0 and the list size minus one, so the difference cannot overflow; e.g.
        // ranks 2 and 0 give 2, which places left after right.
        return rank(left) - rank(right);
    }

    public final int rank(T value) {
        Integer rank = rankMap.get(value);
        if (rank != null) {
            return rank;
        }
        throw new Ordering.IncomparableValueException(value);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ExplicitOrdering) {
            return rankMap.equals(((ExplicitOrdering) object).rankMap);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return rankMap.hashCode();
    }

    @Override
    public String toString() {
        return "Ordering.explicit(" + rankMap.keySet() + ")";
    }
}
