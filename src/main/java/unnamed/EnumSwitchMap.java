/*
 * Builds a lookup table from the int constants of zzffu.zzg to the case numbers 1 to 10, filled
 * once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.zzffu;

public final class EnumSwitchMap {
    /**
     * The array has one slot per element of the values array. A slot never assigned below stays 0.
     */
    public static final int[] switchMap = new int[zzffu.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        try {
            // Each constant is used minus one as an index, so a constant equal to 1 would fill
            // slot 0. Each assignment has its own NoSuchFieldError guard, so a missing constant
            // leaves only its slot at 0 and the rest are still filled.
            switchMap[zzffu.zzg.zzphi - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphc - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphh - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphj - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphd - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphg - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphk - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphl - 1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphe - 1] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzffu.zzg.zzphf - 1] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
