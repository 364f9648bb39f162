/*
 * BaseHolder node built through the holder's inner-class constructor, also keeping its own holder
 * reference.
 */
package unnamed;

public class OuterStringSubclass
extends BaseHolder.BaseHolderNode {
   public final BaseHolder holder;

   public OuterStringSubclass(BaseHolder holder, String name) {
      holder.super(name);
      this.holder = holder;
   }
}
