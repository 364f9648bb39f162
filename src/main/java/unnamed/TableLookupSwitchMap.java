/*
 * Holds an int array indexed by zzfgu ordinals that gives TABLE the value 1 and LOOKUP the value
 * 2; every other constant keeps the default 0.
 */
package unnamed;

import com.google.android.gms.internal.zzfgu;

public final class TableLookupSwitchMap {
    // Maps zzfgu constants to switch case numbers.
    public static final int[] $SwitchMap$com$google$android$gms$internal$zzfgu = new int[zzfgu.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for a constant missing at run
        // time skips only that entry and leaves the rest filled.
        try {
            $SwitchMap$com$google$android$gms$internal$zzfgu[zzfgu.TABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$zzfgu[zzfgu.LOOKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
