/*
 * A drawable that draws nothing and reports itself as transparent, shared through the single
 * static EMPTY instance. Alpha and colour filter calls are ignored, and getConstantState returns
 * the same static state object on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class EmptyDrawable extends Drawable {

    public static final EmptyDrawable EMPTY = new EmptyDrawable();

    public static final EmptyConstantState EMPTY_STATE = new EmptyConstantState(null);


    public static EmptyDrawable getInstance() {
        return EMPTY;
    }


    @Override
    public void draw(Canvas canvas) {
        // do nothing
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return EMPTY_STATE;
    }
}
