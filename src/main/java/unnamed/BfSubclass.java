/*
 * ExpressionNode subclass built against an explicit BaseFunction instance; the qualified
 * owner.super call supplies the enclosing instance the inner class needs and passes the label on
 * unchanged.
 */
package unnamed;

public class BfSubclass extends BaseFunction.ExpressionNode {

    public final BaseFunction owner;

    public BfSubclass(BaseFunction owner, String label) {
      owner.super(label);
      this.owner = owner;
    }
  }
