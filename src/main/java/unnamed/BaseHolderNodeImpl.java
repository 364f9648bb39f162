/*
 * Creates a node of a given BaseHolder for one item and keeps a reference to that holder.
 */
package unnamed;

/**
 * Node of a {@code BaseHolder} created with a given item.
 */
public class BaseHolderNodeImpl extends BaseHolder.BaseHolderNode {
    public final BaseHolder holder;

    /**
     * bfBase.super(item) makes bfBase the enclosing instance of the inherited BaseHolderNode part.
     */
    public BaseHolderNodeImpl(BaseHolder bfBase, String item){
        // The node base object must be initialized first.
        bfBase.super(item);
        holder = bfBase;
    }
}
