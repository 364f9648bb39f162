/*
 * Models a range over any comparator-ordered type with optional lower and upper bounds, each open
 * or closed. The constructor validates the bounds, the static factories build one-sided or
 * unbounded ranges, and intersect, contains, tooLow and tooHigh answer overlap and membership
 * through getLowerEndpoint, getUpperEndpoint and the bound types. An unbounded side stores a null
 * endpoint with OPEN type, and the has-bound flags decide whether that endpoint is ever compared.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A range of values ordered by a comparator. Each end is either unbounded or bounded by an
 * endpoint whose type is {@link BoundType#CLOSED} or {@link BoundType#OPEN}.
 * @param <T> the range element type
 */
@GwtCompatible(serializable = true)
public final class Range2<T> implements Serializable {
    public final Comparator<? super T> comparator;
    public final boolean hasLowerBound;
    public final boolean hasUpperBound;
    public final BoundType lowerBoundType;
    /**
     * Lower endpoint, returned by getLowerEndpoint; only meaningful when hasLowerBound is true.
     */
    public final T indices;
    /**
     * Upper endpoint, returned by getUpperEndpoint; only meaningful when hasUpperBound is true.
     */
    public final T srcPos;
    public final BoundType upperBoundType;

    public Range2(
            Comparator<? super T> paramComparator,
            boolean hasLowerBound, T paramT1,
            BoundType lowerBoundType,
            boolean hasUpperBound, T paramT2,
            BoundType upperBoundType) {

        this.comparator = ((Comparator)Preconditions.checkNotNull(paramComparator));
        this.hasLowerBound = hasLowerBound;
        this.hasUpperBound = hasUpperBound;
        this.indices = paramT1;
        this.lowerBoundType = Preconditions.checkNotNull(lowerBoundType);
        this.srcPos = paramT2;
        this.upperBoundType = Preconditions.checkNotNull(upperBoundType);
        if (hasLowerBound) {
            // Comparing an endpoint with itself makes a comparator that cannot handle the value
            // throw here, at construction, rather than at first use.
            paramComparator.compare(paramT1, paramT1);
        }
        if (hasUpperBound) {
            paramComparator.compare(paramT2, paramT2);
        }
        if ((hasLowerBound) && (hasUpperBound))
        {
            int i = paramComparator.compare(paramT1, paramT2);
            // Endpoints must be in order; for example lower 5 with upper 3 is rejected with
            // IllegalArgumentException.
            Preconditions.checkArgument(i <= 0, "lowerEndpoint (%s) > upperEndpoint (%s)", paramT1, paramT2);
            if (i == 0) {
                // Equal endpoints need at least one closed side: [4,4] and (4,4] pass, while (4,4)
                // is rejected.
                boolean bool = lowerBoundType != BoundType.OPEN;
                bool |= upperBoundType != BoundType.OPEN;
                Preconditions.checkArgument(bool);
            }
        }
    }

    /**
     * Both sides unbounded, each with a null endpoint and OPEN type, which toString shows as
     * (-∞,∞).
     */
    public static <T> Range2<T> all(Comparator<? super T> paramComparator)
    {
        return new Range2<T>(paramComparator, false, null, BoundType.OPEN, false, null, BoundType.OPEN);
    }

    public static <T> Range2<T> downTo(Comparator<? super T> paramComparator, T paramT, BoundType paramBoundType)
    {
        return new Range2<T>(paramComparator, true, paramT, paramBoundType, false, null, BoundType.OPEN);
    }

    public static <T> Range2<T> upTo(Comparator<? super T> paramComparator, T paramT, BoundType paramBoundType)
    {
        return new Range2<T>(paramComparator, false, null, BoundType.OPEN, true, paramT, paramBoundType);
    }

    /**
     * Keeps the tighter bound on each side and requires equal comparators; for example [1,5] and
     * [3,8] give [3,5].
     */
    public Range2<T> intersect(Range2<T> otherRange)
    {
        Preconditions.checkNotNull(otherRange);
        Preconditions.checkArgument(this.comparator.equals(otherRange.comparator));
        boolean bool1 = this.hasLowerBound;
        Object localT1 = getLowerEndpoint();
        BoundType localBoundType1 = getLowerBoundType();

        // If this range has no lower bound, the other range's lower side, bounded or not, is taken
        // whole.
        if (!hasLowerBound())
        {
            bool1 = otherRange.hasLowerBound;
            localT1 = otherRange.getLowerEndpoint();
            localBoundType1 = otherRange.getLowerBoundType();
        }
        else if (otherRange.hasLowerBound())
        {
            int i = this.comparator.compare(getLowerEndpoint(), otherRange.getLowerEndpoint());
            // The other lower bound wins when it is higher, or equal and OPEN, since an open bound
            // excludes the shared point.
            if ((i < 0) || (
                    (i == 0) &&
                    (otherRange.getLowerBoundType() == BoundType.OPEN)))
            {
                localT1 = otherRange.getLowerEndpoint();
                localBoundType1 = otherRange.getLowerBoundType();
            }
        }
        boolean bool2 = this.hasUpperBound;
        Object localT2 = getUpperEndpoint();
        BoundType localBoundType2 = getUpperBoundType();

        if (!hasUpperBound())
        {
            bool2 = otherRange.hasUpperBound;
            localT2 = otherRange.getUpperEndpoint();
            localBoundType2 = otherRange.getUpperBoundType();
        }
        else if (otherRange.hasUpperBound())
        {
            int j = this.comparator.compare(getUpperEndpoint(), otherRange.getUpperEndpoint());
            // Mirror of the lower side: the other upper bound wins when it is lower, or equal and
            // OPEN.
            if ((j > 0) || (
                    (j == 0) &&
                            (otherRange.getUpperBoundType() == BoundType.OPEN)))
            {
                localT2 = otherRange.getUpperEndpoint();
                localBoundType2 = otherRange.getUpperBoundType();
            }
        }

        if ((bool1) && (bool2))
        {
            int k = this.comparator.compare((T) localT1, (T) localT2);

            // Crossed bounds collapse to the empty range (u,u] on the upper endpoint u: [1,2] and
            // [4,6] give lower 4 above upper 2, so the result is (2,2], which contains nothing.
            if (k > 0) {
                localBoundType1 = BoundType.OPEN;
                localBoundType2 = BoundType.CLOSED;
                localT1 = localT2;
            }
            else if (k == 0)
            {
                // (u,u) would fail the constructor's check, so it becomes the equally empty (u,u].
                BoundType localBoundType3 = BoundType.OPEN;
                if ((localBoundType1 == localBoundType3) && (localBoundType2 == localBoundType3))
                {
                    localBoundType1 = BoundType.OPEN;
                    localBoundType2 = BoundType.CLOSED;
                    localT1 = localT2;
                }
            }
        }
        return new Range2(this.comparator, bool1, localT1, localBoundType1, bool2, localT2, localBoundType2);
    }

    public Comparator<? super T> getComparator()
    {
        return this.comparator;
    }

    /**
     * Example: for [2,5), contains(5) is false because tooHigh sees 5 equal to an OPEN upper
     * endpoint.
     */
    public boolean contains(T paramT)
    {
        return (!tooLow(paramT)) && (!tooHigh(paramT));
    }

    public BoundType getLowerBoundType()
    {
        return this.lowerBoundType;
    }

    public boolean tooHigh(T paramT)
    {
        if (!hasUpperBound())
        {
            return false;
        }
        T localT = getUpperEndpoint();
        int i = this.comparator.compare(paramT, localT);
        boolean bool = i > 0;
        // Equality with the endpoint counts as too high only for an OPEN upper bound.
        bool |= (i == 0) & (getUpperBoundType() == BoundType.OPEN);
        return bool;
    }

    public T getLowerEndpoint()
    {
        return this.indices;
    }

    public boolean tooLow(T paramT)
    {
        if (!hasLowerBound())
        {
            return false;
        }
        T localT = getLowerEndpoint();
        int i = this.comparator.compare(paramT, localT);
        boolean bool = i < 0;
        // Likewise, a value equal to an OPEN lower endpoint is too low.
        bool |= (i == 0) & (getLowerBoundType() == BoundType.OPEN);
        return bool;
    }

    public BoundType getUpperBoundType()
    {
        return this.upperBoundType;
    }

    public T getUpperEndpoint()
    {
        return this.srcPos;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        boolean bool = paramObject instanceof Range2;
        if (bool)
        {
            Range2 localRange = (Range2)paramObject;
            // Ranges are equal only if comparators, bound flags, bound types and endpoints all
            // match; endpoints are compared null-safely with Objects.equal.
            bool &= this.comparator.equals(localRange.comparator);
            bool &= this.hasLowerBound == localRange.hasLowerBound;
            bool &= this.hasUpperBound == localRange.hasUpperBound;
            bool &= getLowerBoundType().equals(localRange.getLowerBoundType());
            bool &= getUpperBoundType().equals(localRange.getUpperBoundType());
            bool &= Objects.equal(getLowerEndpoint(), localRange.getLowerEndpoint());
            bool &= Objects.equal(getUpperEndpoint(), localRange.getUpperEndpoint());
            return bool;
        }
        return false;
    }

    public boolean hasLowerBound()
    {
        return this.hasLowerBound;
    }

    public boolean hasUpperBound()
    {
        return this.hasUpperBound;
    }

    @Override
    public int hashCode()
    {
        // The bound flags are left out of the hash; equal ranges still hash alike because every
        // hashed field is also checked by equals.
        return Objects.hashCode(new Object[] { this.comparator,
                getLowerEndpoint(),
                getLowerBoundType(),
                getUpperEndpoint(),
                getUpperBoundType() });
    }

    @Override
    public String toString()
    {
        // Brackets follow the bound types and missing endpoints print as infinities; for example
        // downTo(c, 3, CLOSED) prints c's text followed by :[3,∞).
        String str1 = this.comparator + ":" + (this.lowerBoundType == BoundType.CLOSED ? '[' : '(') + (
                (this.hasLowerBound) ? this.indices : "-∞") + ',' + (
                        (this.hasUpperBound) ? this.srcPos : "∞");

        return str1 + (this.upperBoundType == BoundType.CLOSED ? ']' : ')');
    }
}
