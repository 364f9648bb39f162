/*
 * POI two-argument numeric function whose result is MathOps.apply of both operands.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class TwoArgMathFunction extends NumericFunction.TwoArg {
    @Override
    public double evaluate(double d0, double d1) {
        return MathOps.apply(d0, d1);
    }
}
