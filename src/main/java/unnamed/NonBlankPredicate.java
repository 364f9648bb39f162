/*
 * Count predicate that accepts every value except the shared BlankEval instance, which it detects
 * by identity.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.BlankEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.CountUtils;

public final class NonBlankPredicate implements CountUtils.I_MatchPredicate {
    @Override
    public boolean matches(ValueEval eval) {
        return eval != BlankEval.instance;
    }
}
