/*
 * Spreadsheet RADIANS function: converts its single numeric argument from degrees to radians.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class RadiansFunction extends NumericFunction.OneArg {
    @Override
    public double evaluate(double d0) {
        return Math.toRadians(d0);
    }
}
