package unnamed;

public final class SinFunction extends FunctionBase {
    public SinFunction(String name) {
        super(name);
    }

    @Override
    public double apply(double... parameters) {
        // Only the first argument is used, in radians. An empty array throws
        // ArrayIndexOutOfBoundsException.
        return Math.sin(parameters[0]);
    }
}
