/*
 * Formula function that converts each argument to a string with TextFunction.evaluateStringArg and
 * joins the strings in argument order into one StringEval.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.EvaluationException;
import org.apache.poi.hssf.record.formula.eval.StringEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.Function;
import org.apache.poi.hssf.record.formula.functions.TextFunction;

/**
 * Concatenates substrings to form one string. 
 */
public final class ConcatFunction implements Function {

	@Override
	public ValueEval evaluate(ValueEval[] args, int srcRowIndex, int srcColumnIndex) {
		StringBuilder result = new StringBuilder();
		for (int i = 0, iSize = args.length; i < iSize; i++) {
			try {
				String arg = TextFunction.evaluateStringArg(args[i], srcRowIndex, srcColumnIndex);
				result.append(arg);
			} catch (EvaluationException e) {
				// The first argument that fails stops the loop, and its error value becomes the
				// result.
				return e.getErrorEval();
			}
		}
		// With no arguments, the result is an empty string.
		return new StringEval(result.toString());
	}
}
