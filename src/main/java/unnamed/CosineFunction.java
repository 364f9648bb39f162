package unnamed;

/**
 * Cosine of the first argument, in radians.
 */
public final class CosineFunction extends FunctionBase {
	public CosineFunction(String id) { super(id); }
	
	@Override
	public double calculate(double... d) {
		// Only the first argument is used; with no arguments this throws
		// ArrayIndexOutOfBoundsException.
		return java.lang.Math.cos(d[0]);
	}
}
