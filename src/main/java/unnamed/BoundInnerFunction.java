/*
 * Creates a BaseHolderNode bound to a given BaseHolder instance and keeps that instance.
 */
package unnamed;

public class BoundInnerFunction extends BaseHolder.BaseHolderNode {

    public final BaseHolder outer;
    public BoundInnerFunction(final BaseHolder outer, String name) {
        outer.super(name);
        this.outer=outer;}


}
