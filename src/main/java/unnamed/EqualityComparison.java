/*
 * POI relational operator for equality: a comparison counts as true only when its result is 0.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.RelationalOperationEval;

public final class EqualityComparison extends RelationalOperationEval {
    @Override
    public boolean convertComparisonResult(int cmp) {
        return cmp == 0;
    }
}
