/*
 * Evaluates the square root of the first argument only; any others are ignored.
 */
package unnamed;

public final class SqrtFunction extends FunctionBase {
	
	public SqrtFunction(final String name) {
		super(name);
	}

	@Override
	public double evaluate(final double... args) {
		return  Math.sqrt(args[0]);
	}
}
