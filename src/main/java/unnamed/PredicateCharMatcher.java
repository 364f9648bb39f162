/*
 * Guava CharMatcher whose matching is delegated to a Character predicate; the string goes to the
 * superclass constructor.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public final class PredicateCharMatcher extends CharMatcher {
    public final Predicate<? super Character> predicate;

    public PredicateCharMatcher(String str, Predicate<? super Character> predicate) {
        super(str);
        this.predicate = predicate;
    }

    @Override
    public final boolean apply(Character ch) {
        // A null Character is rejected with NullPointerException before the predicate sees it.
        return this.predicate.apply(Preconditions.checkNotNull(ch));
    }

    @Override
    public final boolean matches(char c) {
        // Boxes the primitive so both entry points give the same answer for the same character.
        return this.predicate.apply(Character.valueOf(c));
    }
}
