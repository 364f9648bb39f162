/*
 * Single-argument numeric spreadsheet function whose result is MathUtil.transform applied to its
 * argument.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class UnaryNumericFunction extends NumericFunction.OneArg {
    @Override
    public double evaluate(double d0) {
        return MathUtil.transform(d0);
    }
}
