/*
 * Named function that raises its first argument to the power of its second; 2 and 10 give 1024.
 */
package unnamed;

public final class PowerOperation extends FunctionBase {
    public PowerOperation(String name, int arity) {
        super(name, arity);
    }

    @Override
    public double evaluate(double...args) {
        double arg1 = args[0];
        // Fewer than two arguments throw ArrayIndexOutOfBoundsException, and any extra arguments
        // are ignored.
        double arg2 = args[1];

        return Math.pow(arg1, arg2);
    }

}
