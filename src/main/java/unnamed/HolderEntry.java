/*
 * BaseHolder.Entry inner-class subclass that also keeps its enclosing holder.
 */
package unnamed;

public class HolderEntry extends BaseHolder.Entry {
    public final BaseHolder holder;

    public HolderEntry(BaseHolder holder, String name) {
        holder.super(name);
        this.holder = holder;
    }
}
