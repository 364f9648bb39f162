/*
 * Logical formula function that is true only when its argument is a BoolEval and false for every
 * other value.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.BoolEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.LogicalFunction;

public final class IsBooleanFunction extends LogicalFunction {
    @Override
    public boolean evaluate(ValueEval arg) {
        return arg instanceof BoolEval;
    }
}
