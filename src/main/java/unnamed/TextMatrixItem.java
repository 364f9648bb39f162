/*
 * Drawable item that places a text string in a rectangle derived from a Matrix, draws it there and
 * returns that rectangle as the drawn area.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public class TextMatrixItem
extends DrawableBase {
    public Matrix matrix;
    public float scaleX;
    public float scaleY;
    public RectF bounds;
    public String text;
    public float translateX;
    public float translateY;

    public TextMatrixItem(String text, Matrix matrix) {
        this.text = text;
        this.matrix = matrix;
        // Android matrices give nine values in row-major order: indices 0 and 4 are the X and Y
        // scales, and 2 and 5 are the translations.
        float[] values = new float[9];
        matrix.getValues(values);
        this.translateX = values[2];
        this.translateY = values[5];
        this.scaleX = values[0];
        this.scaleY = values[4];
        // Scales serve as width and height: translation (10, 20) with scales 3 and 4 gives the box
        // from (10, 20) to (13, 24).
        this.bounds = new RectF(this.translateX, this.translateY, this.translateX + this.scaleX, this.translateY + this.scaleY);
    }

    @Override
    public RectF draw(RenderTarget renderTarget) {
        renderTarget.drawText(this.text, this.bounds);
        return this.bounds;
    }
}
