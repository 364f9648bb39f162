/*
 * Abstract base whose onCleared hook does nothing until a subclass overrides it.
 */
package unnamed;

public abstract class M {

    public void onCleared() {
    }
}
