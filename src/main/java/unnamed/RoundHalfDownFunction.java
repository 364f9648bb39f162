package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class RoundHalfDownFunction extends NumericFunction.OneArg {

	@Override
	public double evaluate(double d) {
		return myRound(d);
	}

	private static double myRound(double d) {
		// Math.round(d - 0.5) equals floor(d): 2.5 and 2.9 both give 2, and -2.1 gives -3.
		return Math.round(d - 0.5);
	}
}
