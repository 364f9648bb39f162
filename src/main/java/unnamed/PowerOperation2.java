/*
 * Raises d0 to the power d1 with Math.pow; for example, 2 and 3 give 8.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.TwoOperandNumericOperation;

/**
 * Evaluation of the power Operator '^'
 *
 */
public final class PowerOperation2 extends TwoOperandNumericOperation {
    @Override
    public double evaluate(double d0, double d1) {
        return Math.pow(d0, d1);
    }
}
