/*
 * Two-operand numeric spreadsheet operation returning the product of its operands; 3 and 4 give
 * 12.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.TwoOperandNumericOperation;

public final class MultiplyOperation extends TwoOperandNumericOperation {
        @Override
        public double evaluate(double a, double b) {
            return a * b;
        }
    }
