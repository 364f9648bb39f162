/*
 * Two-argument function returning IntMath.pow of the first value and the second value cast to int,
 * so an exponent of 2.9 becomes 2.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.NumericFunction;

public final class TwoArgIntFunction
extends NumericFunction.TwoArg {
   @Override
   public double evaluate(double d, double d2) {
      return IntMath.pow(d, (int)d2);
   }
}
