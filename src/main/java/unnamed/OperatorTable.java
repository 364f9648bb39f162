/*
 * A fixed table of eight shared operator instances plus a lookup from a symbol character. "+" and
 * "-" each have two entries: forSymbol returns slot 7 or 6 (the ones built with 1) when i is 1,
 * and slot 0 or 1 otherwise. So forSymbol('-', 1) gives OPERATORS[6] and forSymbol('-', 2) gives
 * OPERATORS[1]. The other symbols ignore i, and any unknown character returns null.
 */
package unnamed;

public abstract class OperatorTable {

    public static final BaseOperator[] OPERATORS = new BaseOperator[8];
    static {
        OPERATORS[0] = new SumFunction("+", 2, true, 500);
        OPERATORS[1] = new SubtractOperator("-", 2, true, 500);
        OPERATORS[6] = new NegateOperator("-", 1, false, 5000);
        OPERATORS[7] = new UnaryPlusOperator("+", 1, false, 5000);
        OPERATORS[2] = new MultiplyOperator("*", 2, true, 1000);
        OPERATORS[3] = new DivideOperator("/", 2, true, 1000);
        OPERATORS[4] = new PowerOperator("^", 2, false, 10000);
        OPERATORS[5] = new ModuloOperator("%", 2, true, 1000);
    }

    /**
     * The same instances are returned on every call, so callers must not depend on getting
     * distinct objects.
     */
    public static BaseOperator forSymbol(char c, int i) {
        switch(c) {
            case '+':
                if (i != 1) {
                    return OPERATORS[0];
                }

                return OPERATORS[7];

            case '-':
                if (i != 1) {
                    return OPERATORS[1];
                }

                return OPERATORS[6];

            case '*':
                return OPERATORS[2];

            case '/':
                return OPERATORS[3];

            case '^':
                return OPERATORS[4];

            case '%':
                return OPERATORS[5];

            default:
                return null;
        }
    }
}
