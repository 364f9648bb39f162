/*
 * Single-argument POI numeric function whose result is whatever NumericHelper.apply returns for
 * its argument.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class NumericOneArgEvaluator extends NumericFunction.OneArg {
    @Override
    public double evaluate(double d0) {
        return NumericHelper.apply(d0);
    }
}
