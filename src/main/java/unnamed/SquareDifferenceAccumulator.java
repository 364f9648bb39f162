/*
 * An accumulator returning x squared minus y squared for each pair; for example, x=3 and y=2 give
 * 9 - 4 = 5.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.XYNumericFunction;

public final class SquareDifferenceAccumulator implements XYNumericFunction.Accumulator {

   @Override
   public double accumulate(double x, double y) {
      double d = y * y;
      return x * x - d;
   }
}
