/*
 * A character matcher from the repackaged Guava copy in the Google API client that accepts any
 * char for which Character.isLetterOrDigit is true, including non-Latin letters and digits.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

public final class LetterOrDigitMatcher extends CharMatcher {
    public LetterOrDigitMatcher(String description) {
        super(description);
    }

    @Override
    public boolean matches(char c) {
        return Character.isLetterOrDigit(c);
    }
}
