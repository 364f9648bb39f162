/*
 * Mutable int holder offering get-then-change and change-then-get operations, with no
 * synchronization.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.io.Serializable;

@GwtCompatible
public final class MutableCount implements Serializable {
    public int value;

    public MutableCount(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * For example, with value 5, addAndGet(3) returns 8 while getAndAdd(3) returns 5. Both leave
     * the value at 8. Overflow wraps as in int arithmetic.
     */
    public int addAndGet(int i) {
        this.value += i;
        return this.value;
    }

    public int getAndAdd(int i) {
        int previous = this.value;
        this.value += i;
        return previous;
    }

    public int getAndSet(int i) {
        int previous = this.value;
        this.value = i;
        return previous;
    }

    public void setValue(int i) {
        this.value = i;
    }

    /**
     * Equality and hash both follow the current value. Changing the value changes the hash, so an
     * instance must not be mutated while it sits in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MutableCount && ((MutableCount) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return Integer.toString(this.value);
    }
}
