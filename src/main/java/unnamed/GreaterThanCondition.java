/*
 * Cell-format condition that passes only numbers strictly above the value fixed at construction.
 */
package unnamed;

import org.apache.poi.ss.format.CellFormatCondition;

public final class GreaterThanCondition extends CellFormatCondition {
  public final double _value;

  public GreaterThanCondition(double value) {
    _value = value;
  }

  @Override
  public boolean pass(double x) {
    // Strict comparison: with a threshold of 10, the value 10 fails and 10.5 passes.
    return x > _value;
  }
}
