package unnamed;

import android.graphics.Bitmap;

/**
 * Draws bitmaps onto the canvas and keeps track of the lowest drawn edge.
 */
public class BitmapStacker extends BitmapCanvas {
    /**
     * Draws a Bitmap at the given x and y and extends the content height to its bottom edge.
     *
     * @param b
     *        The Bitmap object to draw
     * @param x
     *        The X coordinate of the canvas to start drawing
     * @param y
     *        The Y coordinate of the canvas to start drawing
     */
    public void drawBitmapAt(float x, float y, Bitmap b) {
        try {
            canvas.drawBitmap(b, x, y, null);
            // contentHeight only grows, to the lowest bottom edge drawn so far. For example, y 40
            // with a 100-pixel bitmap gives 140.
            if (contentHeight < (b.getHeight() + y))
                contentHeight = (b.getHeight() + y);
        } catch (Exception ex) {
            // A failed draw is printed and skipped, and contentHeight keeps its value.
            ex.printStackTrace();
        }
    }
}
