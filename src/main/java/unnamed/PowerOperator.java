/*
 * Binary operator: evaluate raises args[0] to the power args[1] with Math.pow, so 2 and 3 give
 * 8.0.
 */
package unnamed;

public final class PowerOperator extends Operator {
    public PowerOperator(final String symbol, final int numberOfArguments, final boolean leftAssociative,
                         final int precedence) {
        super(symbol, numberOfArguments, leftAssociative, precedence);
    }

    @Override
    public double evaluate(double... args) {
        return Math.pow(args[0], args[1]);
    }
}
