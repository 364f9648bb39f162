/*
 * exp4j Function that returns the sine of its first argument, taken in radians.
 */
package unnamed;

import net.objecthunter.exp4j.function.Function;

public final class SinFunction extends Function {
    public SinFunction(String name) {
        super(name);
    }

    @Override
    public double apply(double... parameters) {
        return Math.sin(parameters[0]);
    }
}
