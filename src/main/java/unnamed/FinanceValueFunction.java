/*
 * A POI finance function whose evaluate passes rate, period count, payment, present value and the
 * payment-timing flag straight to TimeValueMath.futureValue.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.functions.FinanceFunction;

public final class FinanceValueFunction extends FinanceFunction {

   public FinanceValueFunction() {
       super();
   }


    @Override
    public double evaluate(double rate, double nper, double pmt, double pv, boolean paymentDue) {
        return TimeValueMath.futureValue(rate, nper, pmt, pv, paymentDue);
    }
}
