/*
 * A node created on a given BaseHolder; the qualified super call binds the inner superclass to
 * that holder.
 */
package unnamed;

public class BoundSubclass extends BaseHolder.BaseHolderNode {
  public final BaseHolder owner;

  public BoundSubclass(BaseHolder baseHolder, String containerForBound) {
    baseHolder.super(containerForBound);
    owner = baseHolder;


  }
}
