/*
 * An exception of type FormatException2 that only passes its message up.
 */
package unnamed;

public class StringWrapper extends FormatException2 {
    public StringWrapper(String message) {
        super(message);

    }
}
