/*
 * Spreadsheet function of one numeric argument that returns e raised to that argument.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class ExpFunction extends NumericFunction.OneArg {

    @Override
    public double evaluate(double value) {
        return Math.pow(2.718281828459045D, value);
    }
}
