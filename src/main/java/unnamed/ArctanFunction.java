/*
 * Gives exp4j expressions an arctangent function: apply returns Math.atan of its first argument,
 * in radians.
 */
package unnamed;

import net.objecthunter.exp4j.function.Function;

public final class ArctanFunction extends Function {
    
    public ArctanFunction(String functionName) {
        super(functionName);
    }

    @Override
    public double apply(double... d) {
        return Math.atan(d[0]);
    }
}
