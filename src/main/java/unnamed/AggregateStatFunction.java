/*
 * Spreadsheet aggregate function that returns the standard deviation of its numeric arguments by
 * handing them to Statistics.stdDev.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.ErrorEval;
import org.apache.poi.hssf.record.formula.eval.EvaluationException;
import org.apache.poi.hssf.record.formula.functions.AggregateFunction;

public final class AggregateStatFunction extends AggregateFunction
{
    @Override
    public double evaluate(double[] values) throws EvaluationException
    {
        int nVals = values.length;
        // An empty argument list gives the #DIV/0! error instead of reaching the statistics call.
        if (nVals < 1) {
            throw new EvaluationException(ErrorEval.DIV_ZERO);
        }
        return Statistics.stdDev(values);
    }
}
