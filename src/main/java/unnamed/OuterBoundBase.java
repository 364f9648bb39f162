/*
 * Binds the inner ExpressionNode to the given BaseFunction instance via owner.super.
 */
package unnamed;

public class OuterBoundBase extends BaseFunction.ExpressionNode {
    public final BaseFunction owner;

    public OuterBoundBase(BaseFunction owner, String value) {
        owner.super(value);
        this.owner = owner;
    }
}
