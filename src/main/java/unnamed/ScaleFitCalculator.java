/*
 * Scores and positions a preview size against a target size when the preview is scaled to fill
 * that target. computeScore rewards previews whose filled size stays close to the target area and
 * lowers the score of those that must be scaled up; computeRect centers the scaled preview over
 * the target and crops the overflow equally on both sides.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public class ScaleFitCalculator extends ScalingStrategy {

    public static final String TAG = "VB";

    @Override
    public float computeScore(Dimensions dPreview, Dimensions dBase) {
        float fAreaCoeff = 0F;

        // A zero or negative preview width or height scores 0.
        if (dPreview.width > 0 && dPreview.height > 0) {
            Dimensions dScaled = dPreview.scaleToFill(dBase);

            // Example: a scale-up of 1.21 becomes (1 / 1.21)^1.1, about 0.81, while a factor of 1
            // or less is kept as is.
            float fWidthCoeff = 1F * dScaled.width / dPreview.width;

            if (fWidthCoeff > 1F) {
                // Penalize previews that have to be scaled up
                fWidthCoeff = (float) Math.pow(1F / fWidthCoeff, 1.1);
            }

            float fAreaRatio = (1F * dBase.width / dScaled.width) *
                    (1F * dBase.height / dScaled.height);
            // Uses the cube of the base-to-scaled area ratio, e.g. a ratio of 0.5 gives 0.125.
            fAreaCoeff = fAreaRatio * fAreaRatio * fAreaRatio;

            fAreaCoeff *= fWidthCoeff;
        }

        return fAreaCoeff;
    }

    @Override
    public Rect computeRect(Dimensions dPreview, Dimensions dBase) {
        Dimensions dScaled = dPreview.scaleToFill(dBase);
        Log.i(TAG, "Preview: " + dPreview
                + "; Scaled: " + dScaled
                + "; Want: " + dBase);

        // Example: scaled 1200x800 over base 1000x800 gives diffX 100, diffY 0 and Rect(-100, 0,
        // 1100, 800).
        int diffX = (dScaled.width - dBase.width) / 2;
        int diffY = (dScaled.height - dBase.height) / 2;

        return new Rect(-diffX, -diffY, dScaled.width - diffX, dScaled.height - diffY);
    }
}
