/*
 * Operator whose evaluation adds its first two arguments and ignores any further ones; name,
 * precedence, associativity and argument count go to the base class.
 */
package unnamed;

public final class SumFunction extends oCa {
    public SumFunction(String name, int precidence, boolean isLeftAssociative, int argCount) {
        super(name, precidence, isLeftAssociative, argCount);
    }

    @Override
    public double a(double... args) {
        return args[0] + args[1];
    }
}
