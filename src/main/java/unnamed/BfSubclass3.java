/*
 * Inner-class expression node built on a given BaseFunction, kept afterwards as owner.
 */
package unnamed;

public class BfSubclass3 extends BaseFunction.ExpressionNode {

	public final BaseFunction owner;

	/**
	 * Конструктор
	 */
	public BfSubclass3(BaseFunction enclosingInstance, String name) {
		enclosingInstance.super(name);
		this.owner = enclosingInstance;
	}
}
