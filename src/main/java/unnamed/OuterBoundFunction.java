/*
 * A BaseHolderNode tied to a given BaseHolder, which it also keeps in outer.
 */
package unnamed;

public class OuterBoundFunction extends BaseHolder.BaseHolderNode {

    public final BaseHolder outer;

    public OuterBoundFunction(BaseHolder outer, String name) {
        // outer.super(name) makes outer the enclosing instance of this inner-class node.
        outer.super(name);
        this.outer = outer;
    }
}
