/*
 * Cell format condition that passes when the cell's value equals the stored number.
 */
package unnamed;

import org.apache.poi.ss.format.CellFormatCondition;

/**
 * Class to test if the value equals the parameter.
 * Important to note that this ignores the type of the numeric field, and only compares values.
 * So "=1" will be true for 1, 1.0, 1.000, etc...
 */
public final class EqualsCondition extends CellFormatCondition {
  public final double value;

  public EqualsCondition(double val) {
    value = val;
  }

  @Override
  public boolean pass(double cellValue) {
    // Uses exact double equality, so 0.1+0.2 does not pass against 0.3, and NaN never passes, not
    // even against NaN.
    return (cellValue == value);
  }
}
