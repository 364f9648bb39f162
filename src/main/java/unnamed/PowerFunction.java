/*
 * Two-argument numeric function computing Math.pow(x, y); evaluate(2, 3) gives 8.0.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class PowerFunction extends NumericFunction.TwoArg {
    @Override
    public double evaluate(double x, double y) {
        return Math.pow(x, y);
    }
}
