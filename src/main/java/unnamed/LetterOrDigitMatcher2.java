/*
 * Guava CharMatcher that matches a char whenever Character.isLetterOrDigit accepts it, in any
 * script.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class LetterOrDigitMatcher2 extends CharMatcher {
    public LetterOrDigitMatcher2(String description) {
        super(description);
    }

    @Override
    public boolean matches(char c) {
        return Character.isLetterOrDigit(c);
    }
}
