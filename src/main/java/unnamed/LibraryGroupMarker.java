/*
 * Empty marker interface limited by @RestrictTo to use within its library group.
 */
package unnamed;

import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryGroupMarker {}
