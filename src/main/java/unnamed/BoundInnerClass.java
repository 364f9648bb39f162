package unnamed;

// Inner Class bound to an instance of its enclosing class
public class BoundInnerClass extends BaseFunction.ExpressionNode {
    public final BaseFunction outer;

    public BoundInnerClass(BaseFunction function, String s) {
        // Qualified super call binds the inner superclass to the given enclosing function.
        function.super(s);
        this.outer = function;
    }
}
