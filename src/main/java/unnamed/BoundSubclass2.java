/*
 * Inner node of a given BaseHolder, built with that holder as its enclosing instance.
 */
package unnamed;

public class BoundSubclass2 extends BaseHolder.BaseHolderNode {
	public final BaseHolder outer;
	public BoundSubclass2(BaseHolder holder, String string) {
		holder.super(string);
		this.outer = holder;
	}
}
