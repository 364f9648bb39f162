package unnamed;

import org.apache.poi.hssf.record.formula.functions.AggregateFunction;

/**
 * Aggregate function that delegates to {@link Statistics#meanAbsoluteDeviation}.
 */
public final class DelegatingAggregateFunction extends AggregateFunction {
    @Override
    public double evaluate(double[] values) {
        // Input checks, including an empty array, are left to the delegate.
        return Statistics.meanAbsoluteDeviation(values);
    }
}
