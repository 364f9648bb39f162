/*
 * CharMatcher that accepts a character exactly when Character.isDigit does, which includes
 * non-ASCII Unicode digits.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

public final class DigitMatcher extends CharMatcher {
  public DigitMatcher(String str) {
    super(str);
  }

  @Override
  public boolean matches(char c) {
    return Character.isDigit(c);
  }
}
