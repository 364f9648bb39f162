/*
 * Apache POI cell formatter that picks one of POI's shared simple formatters per value and appends
 * its output to the given StringBuffer; the pattern only reaches the base class.
 */
package unnamed;

import org.apache.poi.ss.format.CellFormatter;
import org.apache.poi.ss.format.CellNumberFormatter;
import org.apache.poi.ss.format.CellTextFormatter;

/**
 * Formats whole numbers as integers, other numbers as floats and everything else as text.
 */
public final class GeneralCellFormatter extends CellFormatter {
    public GeneralCellFormatter(final String pattern) {
        super(pattern);
    }

    @Override
    public void formatValue(final StringBuffer toAppendTo, final Object value) {
        // A null value appends nothing.
        if (value == null) {
            return;
        }

        final CellFormatter format;
        if (value instanceof Number) {
            // 3.0 % 1 is 0, giving SIMPLE_INT; 2.5 % 1 is 0.5, giving SIMPLE_FLOAT; NaN and
            // infinities yield NaN, so they also take SIMPLE_FLOAT.
            final double dvalue = ((Number) value).doubleValue();
            //noinspection SimplifiableIfStatement
            if (dvalue % 1 == 0) {
                format = CellNumberFormatter.SIMPLE_INT;
            } else {
                format = CellNumberFormatter.SIMPLE_FLOAT;
            }
        } else {
            format = CellTextFormatter.SIMPLE_TEXT;
        }

        format.formatValue(toAppendTo, value);
        return;
    }

    @Override
    public void simpleValue(final StringBuffer toAppendTo, final Object value) {
        // Uses the same type-based choice as formatValue.
        formatValue(toAppendTo, value);
    }
}
