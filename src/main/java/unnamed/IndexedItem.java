/*
 * Abstract base holding an integer code that is fixed at construction.
 */
package unnamed;

public abstract class IndexedItem {
    public final int code;

    public IndexedItem(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
