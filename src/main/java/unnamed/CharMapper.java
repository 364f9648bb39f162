/*
 * Identity CharTransformer: transform returns each character unchanged.
 */
package unnamed;

public class CharMapper extends CharTransformer {
	@Override
	public char transform(char c) {
		return c;
	}
}
