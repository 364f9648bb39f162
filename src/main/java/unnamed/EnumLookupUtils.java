/*
 * Two static helpers over the repackaged Guava base classes: one returns the precomputed form of a
 * CharMatcher, and the other looks up an enum constant by name and returns it wrapped in an
 * Optional.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.annotations.GwtCompatible;
import com.google.api.client.repackaged.com.google.common.base.CharMatcher;
import com.google.api.client.repackaged.com.google.common.base.Enums;
import com.google.api.client.repackaged.com.google.common.base.Optional;

import java.lang.ref.WeakReference;

@GwtCompatible(emulated = true)
public final class EnumLookupUtils {

    public static CharMatcher precomputedMatcher(CharMatcher original) {
        return original.precomputedInternal();
    }


    public static <T extends Enum<T>> Optional<T> getEnumIfPresent(
            Class<T> enumClass, String value) {
        // The per-class map from Enums.getEnumConstants holds weak references keyed by name; a
        // missing name gives absent, and a found one is cast to T with enumClass.cast.
        WeakReference<? extends Enum<?>> ref = Enums.getEnumConstants(enumClass).get(value);
        return ref == null
                ? Optional.<T>absent()
                : Optional.of(enumClass.cast(ref.get()));
    }
}
