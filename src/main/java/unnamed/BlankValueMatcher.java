/*
 * Count predicate that matches only the shared blank value, compared by identity with
 * BlankEval.instance.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.BlankEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.CountUtils;

public final class BlankValueMatcher implements CountUtils.I_MatchPredicate {
	@Override
	public boolean matches(ValueEval x) {
		return x == BlankEval.instance;
	}
}
