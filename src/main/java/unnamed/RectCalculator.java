/*
 * computeRect flushes the given render target and always returns null, so it supplies no
 * rectangle.
 */
package unnamed;

import android.graphics.RectF;

public class RectCalculator extends DrawableBase {
    @Override
    public RectF computeRect(RenderTarget renderTarget) {
        renderTarget.flush();
        return null;
    }
}
