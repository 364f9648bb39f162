/*
 * Models a position between values of a Comparable type, used as a range endpoint: just below a
 * value, just above it, or beyond either end. Static factories build BelowValue and AboveValue
 * cuts, while BelowAll and AboveAll are shared singletons with a null endpoint. compareTo orders
 * all four kinds and equals rests on it, so two cuts are equal only when they sit at the same
 * place. The per-kind methods turn a cut into bound types and text, and, given a DiscreteDomain,
 * into neighbouring values or a canonical form.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;
import com.google.common.primitives.Booleans;

import java.io.Serializable;
import java.util.NoSuchElementException;

@GwtCompatible
public abstract class Cut<C extends Comparable>
        implements Comparable<Cut<C>>, Serializable {
    /**
     * Null only for the BelowAll and AboveAll singletons; both value subclasses reject null
     * through checkNotNull.
     */
    public final C endpoint;

    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(Cut<C> other) {
        // The singletons are matched by identity before any endpoint comparison, because their
        // null endpoint cannot be compared.
        if (other == belowAll()) {
            return 1;
        }
        if (other == aboveAll()) {
            return -1;
        }
        int result = Range.compareOrThrow(endpoint, other.endpoint);
        // Different endpoints decide on their own, so aboveValue(2) sorts before belowValue(3).
        // With equal endpoints, the Booleans.compare below puts the below cut first: belowValue(5)
        // against aboveValue(5) is compare(false, true), which gives -1.
        if (result != 0) {
            return result;
        }
        // same value. below comes before above
        return Booleans.compare(this instanceof AboveValue, other instanceof AboveValue);
    }

    public Cut(C endpoint) {
        this.endpoint = endpoint;
    }

    public static <C extends Comparable> Cut<C> aboveAll() {
        // The double cast lets the single untyped instance serve for every C; this works because
        // the singleton never reads an endpoint of type C.
        return (Cut<C>) (Cut) AboveAll.getInstance();
    }

    public static <C extends Comparable> Cut<C> aboveValue(C endpoint) {
        return new AboveValue<>(endpoint);
    }

    public static <C extends Comparable> Cut<C> belowAll() {
        return (Cut<C>) (Cut) BelowAll.getInstance();
    }

    public static <C extends Comparable> Cut<C> belowValue(C endpoint) {
        return new BelowValue<>(endpoint);
    }

    /**
     * True when the given value lies on the upper side of this cut.
     */
    public abstract boolean isLessThan(C value);

    public abstract BoundType typeAsLowerBound();

    public abstract BoundType typeAsUpperBound();

    public abstract Cut<C> withLowerBound(BoundType boundType, DiscreteDomain<C> domain);

    public abstract Cut<C> withUpperBound(BoundType boundType, DiscreteDomain<C> domain);

    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);

    public abstract C leastValueAbove(DiscreteDomain<C> domain);

    public abstract C greatestValueBelow(DiscreteDomain<C> domain);

    /*
     * The canonical form is a BelowValue cut whenever possible, otherwise ABOVE_ALL, or
     * (only in the case of types that are unbounded below) BELOW_ALL.
     */
    public Cut<C> canonical(DiscreteDomain<C> domain) {
        // The base version returns the cut unchanged; BelowAll and AboveValue override it, and
        // BelowValue is already in canonical form.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Any Cut passes instanceof whatever its type argument; endpoints of incomparable types
        // make compareTo throw ClassCastException, which is caught so that the result is false.
        if (o instanceof Cut) {
            // It might not really be a Cut<C>, but we'll catch a CCE if it's not
            Cut<C> that = (Cut<C>) o;
            try {
                int compareResult = compareTo(that);
                return compareResult == 0;
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }

    /**
     * Returns the value of the endpoint.
     *
     * @throws IllegalStateException if this is {@link #belowAll} or {@link #aboveAll}
     */
    public C getEndpoint() {
        return endpoint;
    }

    /**
     * Singleton cut below every value; as a lower bound it prints as "(-∞", and every method that
     * would treat it as an upper bound throws.
     */
    private static final class BelowAll extends Cut<Comparable<?>> {
        public static final BelowAll INSTANCE = new BelowAll();

        public BelowAll() {
            super(null);
        }

        @Override
        public Comparable<?> getEndpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public boolean isLessThan(Comparable<?> value) {
            // Every value lies above this cut, so any argument gives true.
            return true;
        }

        @Override
        public BoundType typeAsLowerBound() {
            throw new IllegalStateException();
        }

        @Override
        public BoundType typeAsUpperBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public Cut<Comparable<?>> withLowerBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
            throw new IllegalStateException();
        }

        @Override
        public Cut<Comparable<?>> withUpperBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public void describeAsLowerBound(StringBuilder sb) {
            sb.append("(-\u221e");
        }

        @Override
        public void describeAsUpperBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public Comparable<?> leastValueAbove(DiscreteDomain<Comparable<?>> domain) {
            // The least value above minus infinity is the domain's smallest value, for example
            // Integer.MIN_VALUE in the integers domain.
            return domain.minValue();
        }

        @Override
        public Comparable<?> greatestValueBelow(DiscreteDomain<Comparable<?>> domain) {
            throw new AssertionError();
        }

        @Override
        public Cut<Comparable<?>> canonical(DiscreteDomain<Comparable<?>> domain) {
            // A domain bounded below turns this cut into belowValue(min); when minValue throws
            // NoSuchElementException because the domain has no minimum, the cut stays as it is.
            try {
                return Cut.<Comparable<?>>belowValue(domain.minValue());
            } catch (NoSuchElementException e) {
                return this;
            }
        }

        @Override
        public int compareTo(Cut<Comparable<?>> o) {
            // Compares by identity alone, giving 0 against itself and -1 against anything else, so
            // the null endpoint is never read.
            return (o == this) ? 0 : -1;
        }

        @Override
        public String toString() {
            return "-\u221e";
        }

        public static BelowAll getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Singleton cut above every value; it can only serve as an upper bound, printed as "+∞)".
     */
    private static final class AboveAll extends Cut<Comparable<?>> {
        public static final AboveAll INSTANCE = new AboveAll();

        public AboveAll() {
            super(null);
        }

        @Override
        public Comparable<?> getEndpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public boolean isLessThan(Comparable<?> value) {
            // No value lies above this cut, so every call gives false.
            return false;
        }

        @Override
        public BoundType typeAsLowerBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public BoundType typeAsUpperBound() {
            throw new IllegalStateException();
        }

        @Override
        public Cut<Comparable<?>> withLowerBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public Cut<Comparable<?>> withUpperBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
            throw new IllegalStateException();
        }

        @Override
        public void describeAsLowerBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public void describeAsUpperBound(StringBuilder sb) {
            sb.append("+\u221e)");
        }

        @Override
        public Comparable<?> leastValueAbove(DiscreteDomain<Comparable<?>> domain) {
            throw new AssertionError();
        }

        @Override
        public Comparable<?> greatestValueBelow(DiscreteDomain<Comparable<?>> domain) {
            // The greatest value below plus infinity is the domain's largest value.
            return domain.maxValue();
        }

        @Override
        public int compareTo(Cut<Comparable<?>> o) {
            // Gives 0 against itself and 1 against anything else, so the null endpoint is never
            // read.
            return (o == this) ? 0 : 1;
        }

        @Override
        public String toString() {
            return "+\u221e";
        }

        public static AboveAll getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Cut just below its endpoint, so the endpoint lies on its upper side: as a lower bound it
     * includes the endpoint (closed), and as an upper bound it excludes it (open).
     */
    private static final class BelowValue<C extends Comparable> extends Cut<C> {
        public BelowValue(C endpoint) {
            super(Preconditions.checkNotNull(endpoint));
        }

        @Override
        public boolean isLessThan(C value) {
            // With endpoint 5, isLessThan(5) is true because 5 <= 5, while isLessThan(4) is false.
            return Range.compareOrThrow(endpoint, value) <= 0;
        }

        @Override
        public BoundType typeAsLowerBound() {
            return BoundType.CLOSED;
        }

        @Override
        public BoundType typeAsUpperBound() {
            return BoundType.OPEN;
        }

        @Override
        public Cut<C> withLowerBound(BoundType boundType, DiscreteDomain<C> domain) {
            switch (boundType) {
                case CLOSED:
                    return this;
                case OPEN:
                    // On a discrete domain, an open lower bound just below 5 holds the same values
                    // as the cut just above 4; when there is no previous value, the result is
                    // belowAll.
                    C previous = domain.previous(endpoint);
                    return (previous == null) ? Cut.<C>belowAll() : new AboveValue<C>(previous);
            }
            // Reached only for a bound type other than CLOSED and OPEN.
            throw new AssertionError();
        }

        @Override
        public Cut<C> withUpperBound(BoundType boundType, DiscreteDomain<C> domain) {
            switch (boundType) {
                case CLOSED:
                    // A closed upper bound here holds the same values as the cut just above the
                    // previous value, so below 5 becomes above 4; with no previous value the
                    // result is belowAll.
                    C previous = domain.previous(endpoint);
                    return (previous == null) ? Cut.<C>belowAll() : new AboveValue<C>(previous);
                case OPEN:
                    return this;
            }
            throw new AssertionError();
        }

        @Override
        public void describeAsLowerBound(StringBuilder sb) {
            sb.append('[').append(endpoint);
        }

        @Override
        public void describeAsUpperBound(StringBuilder sb) {
            sb.append(endpoint).append(')');
        }

        @Override
        public C leastValueAbove(DiscreteDomain<C> domain) {
            // The endpoint is itself the least value above a cut just below it.
            return endpoint;
        }

        @Override
        public C greatestValueBelow(DiscreteDomain<C> domain) {
            // For endpoint 5 on the integers domain this gives 4.
            return domain.previous(endpoint);
        }

        @Override
        public int hashCode() {
            // Equal BelowValue cuts share an endpoint, so hashing the endpoint keeps hashCode
            // consistent with equals.
            return endpoint.hashCode();
        }

        @Override
        public String toString() {
            // Prints as \5/ for endpoint 5.
            return "\\" + endpoint + "/";
        }
    }

    /**
     * Cut just above its endpoint: as a lower bound it excludes the endpoint (open), and as an
     * upper bound it includes it (closed).
     */
    private static final class AboveValue<C extends Comparable> extends Cut<C> {
        public AboveValue(C endpoint) {
            super(Preconditions.checkNotNull(endpoint));
        }

        @Override
        public boolean isLessThan(C value) {
            // A strict comparison: with endpoint 5, isLessThan(5) is false and isLessThan(6) is
            // true.
            return Range.compareOrThrow(endpoint, value) < 0;
        }

        @Override
        public BoundType typeAsLowerBound() {
            return BoundType.OPEN;
        }

        @Override
        public BoundType typeAsUpperBound() {
            return BoundType.CLOSED;
        }

        @Override
        public Cut<C> withLowerBound(BoundType boundType, DiscreteDomain<C> domain) {
            switch (boundType) {
                case CLOSED:
                    // A closed lower bound becomes the cut below the next value, so above 5 turns
                    // into below 6; with no next value the code returns belowAll.
                    C next = domain.next(endpoint);
                    return (next == null) ? Cut.<C>belowAll() : belowValue(next);
                case OPEN:
                    return this;
            }
            throw new AssertionError();
        }

        @Override
        public Cut<C> withUpperBound(BoundType boundType, DiscreteDomain<C> domain) {
            switch (boundType) {
                case CLOSED:
                    return this;
                case OPEN:
                    // An open upper bound becomes the cut below the next value, so above 5 turns
                    // into below 6; at the top of the domain the result is aboveAll.
                    C next = domain.next(endpoint);
                    return (next == null) ? Cut.<C>aboveAll() : belowValue(next);
            }
            throw new AssertionError();
        }

        @Override
        public void describeAsLowerBound(StringBuilder sb) {
            sb.append('(').append(endpoint);
        }

        @Override
        public void describeAsUpperBound(StringBuilder sb) {
            sb.append(endpoint).append(']');
        }

        @Override
        public C leastValueAbove(DiscreteDomain<C> domain) {
            return domain.next(endpoint);
        }

        @Override
        public C greatestValueBelow(DiscreteDomain<C> domain) {
            return endpoint;
        }

        @Override
        public Cut<C> canonical(DiscreteDomain<C> domain) {
            // Rewrites the cut as below the next value, so above 5 and below 6 get the same form
            // and then compare equal; a null next value, at the top of the domain, gives aboveAll.
            C next = leastValueAbove(domain);
            return (next != null) ? belowValue(next) : Cut.<C>aboveAll();
        }

        @Override
        public int hashCode() {
            // Bitwise NOT keeps this hash apart from that of a BelowValue cut on the same
            // endpoint, and the two cuts are never equal.
            return ~endpoint.hashCode();
        }

        @Override
        public String toString() {
            // Prints as /5\ for endpoint 5.
            return "/" + endpoint + "\\";
        }
    }
}
