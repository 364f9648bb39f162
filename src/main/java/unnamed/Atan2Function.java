/*
 * Two-argument numeric spreadsheet function giving the angle in radians of the point (x, y); the
 * origin has no angle and yields a divide-by-zero error.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.ErrorEval;
import org.apache.poi.hssf.record.formula.eval.EvaluationException;
import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class Atan2Function extends NumericFunction.TwoArg {

	@Override
	public double evaluate(double x, double y) throws EvaluationException {
		if(x == 0.0 && y == 0.0) {
			throw new EvaluationException(ErrorEval.DIV_ZERO);
		}
		// Math.atan2 takes y first, so evaluate(1, 1) returns pi/4.
		return Math.atan2(y, x);
	}
}
