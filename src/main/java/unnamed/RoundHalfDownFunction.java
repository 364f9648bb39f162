package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class RoundHalfDownFunction extends NumericFunction.OneArg {

	@Override
	public double evaluate(double d) {
		return myRound(d);
	}

	private static double myRound(double d) {
		// Math.ceil(d - 0.5) rounds halves down: 2.5 gives 2, 2.9 gives 3, and -2.1 gives -2.
		return Math.ceil(d - 0.5);
	}
}
