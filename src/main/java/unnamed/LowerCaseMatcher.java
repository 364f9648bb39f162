/*
 * A CharMatcher that accepts a char when Character.isLowerCase returns true for it; the
 * description is passed to the superclass.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

public final class LowerCaseMatcher extends CharMatcher {
    public LowerCaseMatcher(String description) {
        super(description);
    }

    @Override
    public boolean matches(char c) {
        return Character.isLowerCase(c);
    }
}
