/*
 * A value function built around a single ValueEval supplied through setEval at construction.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.ValueEval;

public final class SingleValueFunction extends ValueFunctionBase {
    public SingleValueFunction(ValueEval eval) {
        this.setEval(eval);
    }
}
