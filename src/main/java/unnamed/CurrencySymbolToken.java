/*
 * Token holding one character found at a given position, with a check for whether that character
 * is a dollar sign.
 */
package unnamed;

public final class CurrencySymbolToken extends IndexedItem{
    public final char value;

    public CurrencySymbolToken (int position, char value) {
        super(position);
        this.value = value;
    }

    public char getValue() {
        return value;
    }

    /** @return {@code true} if the value is "$". */
    public boolean isDollar() {
        return value == '$';
    }
}
