/*
 * Apache POI formula function that takes two bounds and returns a random whole number between
 * them, both included, or an error value.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.ErrorEval;
import org.apache.poi.hssf.record.formula.eval.EvaluationException;
import org.apache.poi.hssf.record.formula.eval.NumberEval;
import org.apache.poi.hssf.record.formula.eval.OperandResolver;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.FreeRefFunction;
import org.apache.poi.ss.formula.OperationEvaluationContext;

public final class RandBetweenFunction implements FreeRefFunction {

	public static final FreeRefFunction INSTANCE = new RandBetweenFunction();

	@Override
	public ValueEval evaluate(ValueEval[] args, OperationEvaluationContext context) {
		// Any count of arguments other than two gives #VALUE!.
		if (args.length != 2) {
			return ErrorEval.VALUE_INVALID;
		}

		try {
			// Each argument is reduced to one value at the calling cell's row and column, then
			// coerced to a number. A failure there gives #VALUE!.
			ValueEval v0 = OperandResolver.getSingleValue(args[0], context.getRowIndex(), context.getColumnIndex());
			double d0 = OperandResolver.coerceValueToDouble(v0);
			ValueEval v1 = OperandResolver.getSingleValue(args[1], context.getRowIndex(), context.getColumnIndex());
			double d1 = OperandResolver.coerceValueToDouble(v1);
			// A lower bound above the upper bound gives #NUM!.
			if (d0 > d1) {
				return ErrorEval.NUM_ERROR;
			}
			// The bounds are rounded inward: 1.2 and 4.8 become 2 and 4.
			double result = randBetween(Math.ceil(d0), Math.floor(d1));
			return new NumberEval(result);
		} catch (EvaluationException e) {
			return ErrorEval.VALUE_INVALID;
		}
	}

	private static double randBetween(double bottom, double top) {
		// Inward rounding can cross: 1.2 and 1.8 give 2 and 1, so top is raised to 2 and the
		// result is 2.
		if (bottom > top) {
			top = bottom;
		}
		// Math.random is below 1, so the cast gives 0 up to top minus bottom; e.g. bottom 2 and
		// top 4 give 2, 3 or 4.
		return bottom + (int) (Math.random() * ((top - bottom) + 1));
	}
}
