package unnamed;

/**
 * Adds only update, which ignores v and cannot return normally.
 */
public class ValueSetter extends UnusedPlaceholder {

    // Always fails with a NullPointerException.
    public void update(int v) {
        throw null;
    }
}
