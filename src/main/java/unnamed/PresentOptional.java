/*
 * Optional that always holds a value: every accessor returns the stored reference, and the or
 * variants check their fallbacks for null but never use them.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.annotations.GwtCompatible;
import com.google.api.client.repackaged.com.google.common.base.Function;
import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.google.api.client.repackaged.com.google.common.base.Preconditions;
import com.google.api.client.repackaged.com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

@GwtCompatible
public final class PresentOptional<T> extends Optional<T> {
    public final T reference;

    public PresentOptional(T reference) {
        this.reference = reference;
    }

    public boolean isPresent() {
        return true;
    }

    public T get() {
        return this.reference;
    }

    public T or(T defaultValue) {
        // The default is never returned but must not be null, so or(null) fails even though a
        // value is present.
        Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return this.reference;
    }

    public Optional<T> or(Optional<? extends T> secondChoice) {
        // The whole optional is returned, since the first choice is present.
        Preconditions.checkNotNull(secondChoice);
        return this;
    }

    public T or(Supplier<? extends T> supplier) {
        Preconditions.checkNotNull(supplier);
        return this.reference;
    }

    public T orNull() {
        return this.reference;
    }

    public Set<T> asSet() {
        // A one-element set holding the reference.
        return Collections.singleton(this.reference);
    }

    public <V> Optional<V> transform(Function<? super T, V> function) {
        // The function's result is wrapped in a new PresentOptional; a null result throws
        // NullPointerException with this message.
        return new PresentOptional(Preconditions.checkNotNull(function.apply(this.reference), "the Function passed to Optional.transform() must not return null."));
    }

    public boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            // Equal only to another PresentOptional with an equal reference; any other object
            // gives false.
            return this.reference.equals(((PresentOptional) object).reference);
        }
        return false;
    }

    public int hashCode() {
        // Offsets the reference's hash by a fixed constant.
        return this.reference.hashCode() + 1502476572;
    }

    public String toString() {
        String valueOf = String.valueOf(this.reference);
        // Sized for the 13 characters of "Optional.of(" and ")" plus the value's text.
        return new StringBuilder(valueOf.length() + 13).append("Optional.of(").append(valueOf).append(")").toString();
    }
}
