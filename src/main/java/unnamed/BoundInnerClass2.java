/*
 * A node bound to a specific BaseHolder instance through a qualified super call, which also keeps
 * that holder as a field.
 */
package unnamed;

public class BoundInnerClass2 extends BaseHolder.BaseHolderNode {
  public final BaseHolder holder;

  public BoundInnerClass2(BaseHolder holder, String text) {
    holder.super(text);
    this.holder = holder;
  }
}
