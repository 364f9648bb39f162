/*
 * One-argument numeric function that returns the tangent of its argument, taken in radians.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

/**
 * Tangent function
 */
public final class TanFunction extends NumericFunction.OneArg {
    @Override
    public double evaluate(double d) {
        return Math.tan(d);
    }
}
