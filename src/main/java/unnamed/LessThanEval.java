/*
 * Relational evaluator whose boolean result depends only on the sign of a comparison value.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.RelationalOperationEval;

/**
 * Implementation for the formula '<' operator.
 */
public final class LessThanEval extends RelationalOperationEval {

	@Override
	public boolean convertComparisonResult(int cmp) {
		// Only a negative cmp yields true; zero and positive results give false.
		return cmp < 0;
	}
}
