/*
 * Apache POI cell-format condition passing values that differ from val by exact double inequality;
 * with NaN as val every value passes.
 */
package unnamed;

import org.apache.poi.ss.format.CellFormatCondition;

/**
 * Models a condition as in [&lt;condition&gt;]&lt;format_code&gt;
 */
public final class NotEqualCondition extends CellFormatCondition {
    public final double val;

    public NotEqualCondition(double val) {
        this.val = val;
    }

    @Override
    public boolean pass(double value) {
        return (value != val);
    }
}
