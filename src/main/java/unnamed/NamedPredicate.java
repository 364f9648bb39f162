/*
 * Abstract integer predicate with a fixed name and a precomputed hash. Subclasses decide
 * acceptance for a single value, for two values and for the first length entries of an array.
 */
package unnamed;

public abstract class NamedPredicate {
    public final String name;
    public final int hash;

    public NamedPredicate(String name, int hash) {
        this.name = name;
        this.hash = hash;
    }

    public String getName() {
        return this.name;
    }

    public abstract boolean accepts(int value);

    public abstract boolean acceptsRange(int first, int second);

    public abstract boolean acceptsAny(int[] values, int length);

    @Override
    public boolean equals(Object other) {
        // Equality is identity only: two instances with the same name and hash are unequal unless
        // they are the same object.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
