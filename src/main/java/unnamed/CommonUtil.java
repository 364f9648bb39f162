/*
 * Static helpers over Guava utilities; the main one looks up an enum constant by its exact name
 * and returns Optional.absent() instead of throwing when no constant matches.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.CharMatcher;
import com.google.common.base.Enums;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

@GwtCompatible(emulated = true)
public final class CommonUtil
{
  public static long nanoTime()
  {
    return System.nanoTime();
  }
  
  public static CharMatcher precomputedMatcher(CharMatcher matcher)
  {
    return matcher.precomputedInternal();
  }
  
  public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value)
  {
    // getEnumConstants maps each constant name to a weak reference to that constant, so an unknown
    // name gives null here.
    WeakReference reference = (WeakReference) Enums.getEnumConstants(enumClass).get(value);
    if (reference == null) {
      return Optional.absent();
    }
    return Optional.of(enumClass.cast(reference.get()));
  }
}
