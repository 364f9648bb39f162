/*
 * One-argument spreadsheet numeric function whose result is whatever KEa.a returns for that
 * argument.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class UnaryNumericFunction3 extends NumericFunction.OneArg {
    @Override
    public double evaluate(double d) {
        return KEa.a(d);
    }
}
