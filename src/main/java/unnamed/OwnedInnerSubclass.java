/*
 * Node subclass created through a given BaseHolder, which it also stores.
 */
package unnamed;

public class OwnedInnerSubclass extends BaseHolder.Node {

  public final BaseHolder owner;

  public OwnedInnerSubclass(BaseHolder owner, String suffix) {
    owner.super(suffix);
    this.owner = owner;
  }
}
