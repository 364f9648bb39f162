/*
 * Relational evaluation that treats a comparison result of zero or above as true.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.RelationalOperationEval;

public final class GreaterOrEqualEval extends RelationalOperationEval {
   @Override
   public boolean convertComparisonResult(int cmpResult) {
      return cmpResult >= 0;
   }
}
