/*
 * Spreadsheet AND function: folding starts from true and combines each argument with logical and,
 * so a single false argument makes the result false.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.BooleanFunction;

public final class AndFunction extends BooleanFunction {
    @Override
    public boolean getInitialResultValue() {
        return true;
    }

    @Override
    public boolean partialEvaluate(boolean firstArg, boolean nextArg) {
        return firstArg && nextArg;
    }
}
