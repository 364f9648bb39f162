package unnamed;

import android.graphics.RectF;

/**
 * Drawable step that draws its stored RenderElement onto the given target and returns null as its
 * rectangle.
 */
public class RectFProvider extends DrawableBase {
	public RenderElement helper;
	public RectFProvider(RenderElement helper) {
		this.helper = helper;
	}
	@Override
	public RectF transform(RenderTarget renderTarget) {
		renderTarget.draw(helper);
		return null;
	}
}
