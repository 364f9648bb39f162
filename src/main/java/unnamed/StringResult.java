package unnamed;

import com.google.android.gms.internal.zzbey;

/**
 * Passes its two strings, idToken then idTokenType, to the zzbey constructor.
 */
public final class StringResult extends zzbey<String> {

  public StringResult(String idToken, String idTokenType) {
    super(idToken, idTokenType);
  }
}
