/*
 * zzbey specialised to Float, built from a string and a Float.
 */
package unnamed;

import com.google.android.gms.internal.zzbey;

public final class FloatFlag extends zzbey<Float> {
  public FloatFlag(String str, Float f) {
    super(str, f);
  }
}
