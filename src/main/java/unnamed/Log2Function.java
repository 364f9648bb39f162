/*
 * Returns the base-2 logarithm of the first argument, for example about 3 for 8.
 */
package unnamed;

public final class Log2Function
extends FunctionBase {
    public Log2Function(String value) {
        super(value);
    }

    @Override
    public double evaluate(double ... values) {
        return Math.log(values[0]) / Math.log(2.0);
    }
}
