/*
 * Evaluates a formula '+' by adding its two numeric operands and returning the sum.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.TwoOperandNumericOperation;

/**
 * '+' binary operation
 */
public final class AddOperation extends TwoOperandNumericOperation {

    @Override
    public double evaluate(double d0, double d1) {
        return d0+d1;
    }
}
