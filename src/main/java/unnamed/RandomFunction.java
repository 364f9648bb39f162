/*
 * Zero-argument spreadsheet function that returns a new Math.random() value in [0, 1) on each
 * evaluation and ignores the source cell position.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.NumberEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.Fixed0ArgFunction;

public final class RandomFunction extends Fixed0ArgFunction
{
    public ValueEval evaluate(int srcCellRow, int srcCellCol)
    {
        return new NumberEval(Math.random());
    }
}
