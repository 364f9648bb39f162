/*
 * Aggregate function whose result for an array of numbers is whatever Statistics.variance returns
 * for the whole array.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.AggregateFunction;

public final class ArrayAggregateFunction2
extends AggregateFunction {
   @Override
   public double evaluate(double[] values) {
      return Statistics.variance(values);
   }
}
