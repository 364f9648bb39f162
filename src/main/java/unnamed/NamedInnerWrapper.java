/*
 * Creates a BaseHolderNode whose enclosing instance is the given holder, and keeps that holder in
 * outer.
 */
package unnamed;

public class NamedInnerWrapper extends BaseHolder.BaseHolderNode
{
    public final BaseHolder outer;

    public NamedInnerWrapper(BaseHolder holder,String s)
    {
        holder.super(s);
        this.outer = holder;
    }

}
