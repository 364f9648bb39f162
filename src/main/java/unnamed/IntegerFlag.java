/*
 * Integer-typed zzbey subclass whose constructor passes its string and integer straight to the
 * superclass.
 */
package unnamed;

import com.google.android.gms.internal.zzbey;

public final class IntegerFlag extends zzbey<Integer> {
    public IntegerFlag(String str, Integer num) {
        super(str, num);
    }
}
