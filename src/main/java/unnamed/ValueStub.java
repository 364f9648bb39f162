/*
 * UnusedPlaceholder subclass in which getValue and reset both throw on every call.
 */
package unnamed;

public class ValueStub extends UnusedPlaceholder {
    public float getValue() {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
