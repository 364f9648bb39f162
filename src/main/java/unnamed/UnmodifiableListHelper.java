/*
 * Holds in a static field the runtime class that Collections.unmodifiableList returns, obtained
 * once from an empty list.
 */
package unnamed;

import java.util.Collections;

public final class UnmodifiableListHelper extends Ui {
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public UnmodifiableListHelper() {
        super(null);
    }

    /**
     * The argument is ignored; this delegates to the no-argument constructor.
     */
    public UnmodifiableListHelper(Vi marker) {
        this();
    }
}
