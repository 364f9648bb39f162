package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

/**
 * Single-argument numeric function delegating to {@link FunctionMath#calculate(double)}.
 */
public final class UnaryNumericFunction2 extends NumericFunction.OneArg {


    @Override
    public double evaluate(double d0) {
        // Returns FunctionMath's result as is; the base class supplies the argument as a double.
        return FunctionMath.calculate(d0);
    }


}
