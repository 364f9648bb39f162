/*
 * Mutable holder of a public HashMap from strings to integers, restricted to library-group use.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class IntegerValueMap {
    public Map<String, Integer> values = new HashMap<>();
}
