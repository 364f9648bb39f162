package unnamed;

import org.apache.poi.hssf.record.formula.eval.StringEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.LogicalFunction;

/**
 * Logical function that returns TRUE if the argument is a string.
 */
public final class IsStringFunction extends LogicalFunction {

	@Override
	public boolean evaluate(ValueEval ve) {
		// Any value that is not a StringEval, including null, yields FALSE.
		return ve instanceof StringEval;
	}
}
