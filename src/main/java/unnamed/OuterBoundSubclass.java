/*
 * Inner BaseHolder node whose enclosing instance is the given holder, which is also kept in outer.
 */
package unnamed;

public class OuterBoundSubclass extends BaseHolder.BaseHolderNode {
    public final BaseHolder outer;

    public OuterBoundSubclass(BaseHolder base, String name) {
        base.super(name);
        this.outer = base;
    }
}
