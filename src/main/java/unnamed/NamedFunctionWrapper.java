/*
 * Expression node whose inner instance is bound to the given function through a qualified super
 * call, passing the function name.
 */
package unnamed;

public class NamedFunctionWrapper extends BaseFunction.ExpressionNode {
    public final BaseFunction function;

    public NamedFunctionWrapper(BaseFunction function, String functionName) {
        function.super(functionName);
        this.function = function;
    }
}
