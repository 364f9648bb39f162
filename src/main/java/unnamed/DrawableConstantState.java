/*
 * Constant state that reports no changing configurations and answers every new-drawable request
 * with EmptyDrawable.getInstance().
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public DrawableConstantState() {
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.getInstance();
    }
}
