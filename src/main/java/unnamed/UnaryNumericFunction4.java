/*
 * One-argument spreadsheet numeric function that returns MathHelper.applyFunction of its input.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class UnaryNumericFunction4 extends NumericFunction.OneArg {
    @Override
    public double evaluate(double value) {
        return MathHelper.applyFunction(value);
    }
}
