/*
 * Holds a double constant that is given directly or parsed from a char-array slice with
 * Double.parseDouble, which throws NumberFormatException on malformed text.
 */
package unnamed;

public final class NumberConstant extends BaseIntValue {
    public final double value2;

    public NumberConstant(char[] data, int start, int length) {
        this(Double.parseDouble(String.valueOf(data, start, length)));
    }

    public NumberConstant(double value2) {
        super(1);
        this.value2 = value2;
    }

    public double getValue2() {
        return this.value2;
    }
}
