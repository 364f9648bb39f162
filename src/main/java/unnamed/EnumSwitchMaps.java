/*
 * Builds two lookup arrays, indexed by enum ordinal, that turn each constant of zzfiy and zzfjd
 * into a fixed small number. zzfiy constants map to 1 through 18 and zzfjd constants to 1 through
 * 9, so a switch can branch on these numbers instead of on ordinals. Each entry is filled in its
 * own try block. A constant that no longer exists raises NoSuchFieldError, which is caught, so the
 * remaining entries are still set.
 */
package unnamed;

import com.google.android.gms.internal.zzfiy;
import com.google.android.gms.internal.zzfjd;

public final class EnumSwitchMaps {
  /**
   * Sized by the enum's current constant count, so any constant not assigned below keeps the
   * default 0, which matches none of the numbers 1 to 18.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$zzfiy = new int[zzfiy.values().length];
  /**
   * Assigned inside the static block rather than at declaration, with the same sizing and zero
   * default as the zzfiy array.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$zzfjd;

  static {
    try {
      // The numbers follow the order listed here, not the enum's ordinals; DOUBLE gets 1 wherever
      // its ordinal falls.
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.GROUP.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.MESSAGE.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.STRING.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.BYTES.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.UINT32.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.SFIXED32.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.SFIXED64.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.SINT32.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.SINT64.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfiy[zzfiy.ENUM.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    // Created only after every zzfiy entry is filled, so both arrays are complete once class
    // initialization ends.
    $SwitchMap$com$google$android$gms$internal$zzfjd = new int[zzfjd.values().length];
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.INT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.LONG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.FLOAT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.DOUBLE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.BOOLEAN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.STRING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.BYTE_STRING.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.ENUM.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$zzfjd[zzfjd.MESSAGE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
  }
}
