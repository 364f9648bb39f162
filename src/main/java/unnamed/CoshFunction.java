/*
 * Named function that returns the hyperbolic cosine of its first argument and ignores any others.
 */
package unnamed;

public final class CoshFunction extends FunctionBase {

    public CoshFunction(String funcName) {
        super(funcName);
    }

    @Override
    public double evaluate(double... values) {
        return Math.cosh(values[0]);
    }
}
