/*
 * Spreadsheet text function that returns its string argument lower-cased as a StringEval, using
 * toLowerCase with the default locale.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.eval.StringEval;
import org.apache.poi.hssf.record.formula.eval.ValueEval;
import org.apache.poi.hssf.record.formula.functions.TextFunction;

public final class LowerFunction extends TextFunction.c {

        @Override
        public ValueEval a(String text) {
            return new StringEval(text.toLowerCase());
        }

}
