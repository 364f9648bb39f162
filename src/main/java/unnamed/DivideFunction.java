/*
 * Two-argument division step for spreadsheet formula evaluation.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.ErrorEval;
import org.apache.poi.hssf.record.formula.eval.EvaluationException;
import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class DivideFunction extends NumericFunction.TwoArg {
    @Override
    public double evaluate(double d0, double d1) throws EvaluationException {
        // A zero divisor raises the divide-by-zero error instead of dividing, so 5/0 yields
        // #DIV/0!.
        if (d1 == 0.0) {
            throw new EvaluationException(ErrorEval.DIV_ZERO);
        }
        return MathHelper.divide(d0, d1);
    }
}
