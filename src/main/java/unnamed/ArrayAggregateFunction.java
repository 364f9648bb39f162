package unnamed;

import org.apache.poi.hssf.record.formula.functions.AggregateFunction;

/**
 * Aggregate function evaluated over all values of its arguments.
 */
public final class ArrayAggregateFunction extends AggregateFunction {

	/**
	 * The whole values array goes to MathHelper.aggregate in one call.
	 */
	@Override
	public double evaluate(double[] values) {
		return MathHelper.aggregate(values);
	}

}
