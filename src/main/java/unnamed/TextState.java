/*
 * Holds the text-drawing parameters of a content stream: font and size, character and word
 * spacing, horizontal scaling, leading, rise and render mode. It also holds a text matrix and a
 * line matrix. setTextMatrix, moveText and nextLine move the line matrix and reset the text matrix
 * to it. showText sends items to a ContentStreamWriter and advances only the text matrix by each
 * character's width, leaving endPoint at the final position. clone copies the parameters but none
 * of the matrices, the buffer or the points.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public class TextState implements Cloneable {
    public Font font;
    public float fontSize = 1f;
    public float characterSpacing = 0f;
    public float wordSpacing = 0f;
    public float horizontalScaling = 1f;
    public float leading = 0f;
    public float rise = 0f;
    // Render mode bits: 1 = stroke, 2 = fill, 4 = clip
    public int renderMode = 2;

    public StringBuffer buf = new StringBuffer();

    public float textOffset = 0;

    /**
     * Current drawing position, advanced character by character while text is shown.
     */
    public final Matrix textMatrix = new Matrix();

    /**
     * Start of the current line: moveText and nextLine offset from here, not from the text matrix.
     */
    public Matrix textLineMatrix = new Matrix();

    public PointF startPoint = new PointF(-100, -100);

    public final PointF endPoint = new PointF(-100, -100);

    /**
     * Set by reset and cleared by endText.
     */
    public boolean hasPendingReset = false;

    public TextState() {
        this.textOffset = 0;
        this.rise = 0;
        this.wordSpacing = 0;
        this.characterSpacing = 0;
        this.renderMode = 2;
        this.horizontalScaling = 1.0f;
    }

    /**
     * Both matrices go back to identity and buf is emptied, while the font and spacing parameters
     * are kept.
     */
    public void reset() {
        textMatrix.reset();
        textLineMatrix.reset();
        hasPendingReset = true;
        buf.setLength(0);
    }

    public void onTextStart() {
        // No setup is needed when a text object begins.
    }

    /**
     * Both matrices get the same values, so the next moveText offsets from this new origin.
     */
    public void setTextMatrix(float[] matrix) {
        textLineMatrix = new Matrix();
        MatrixUtils.setMatrixValuesFromArray(textLineMatrix, matrix);
        textMatrix.set(textLineMatrix);
    }

    public void showTextWithPositioning(final ContentStreamWriter writer, final Object[] array) throws FormatException2 {
        int s = array.length;
        for (int i = 0; i < s; ++i) {
            if (array[i] instanceof String) {
                showText(writer, (String) array[i]);
            } else if (array[i] instanceof Double) {
                // Numbers in the array are thousandths of a unit, and positive values move left.
                // For example, 250 with fontSize 12 and scaling 1.0 shifts the text matrix by -3
                // along x.
                float value = ((Double) array[i]).floatValue() / 1000f;
                textMatrix.preTranslate(-value * fontSize * horizontalScaling, 0);
            } else {
                // Only String and Double elements are accepted, so an Integer also ends up here.
                throw new FormatException2("Bad element in TJ array");
            }

        }
    }

    public void setLeading(float v) {
        leading = v;
    }

    public void nextLine() {
        // Moves to the start of the next line, leading units lower: a leading of 14 lowers the
        // line origin by 14 in line coordinates.
        moveText(0, -leading);
    }

    public void setCharacterSpacing(float v) {
        characterSpacing = v;
    }

    public void moveText(float x, float y) {
        final Matrix m = new Matrix();
        m.setTranslate(x, y);
        // preConcat applies the offset in the line's own coordinates, so a scaled or rotated line
        // matrix also scales or rotates the move.
        textLineMatrix.preConcat(m);
        textMatrix.set(textLineMatrix);
    }

    public void setRenderModeBits(int mode) {
        // Converts a mode number into the stroke/fill/clip bits. Mode 0 gives 2 (fill), 1 gives 1
        // (stroke), 2 gives 3, and 3 gives 0. Bit 4 passes through as clip, so mode 6 gives 7.
        int r = 0;

        if ((mode & 1) == 0)
            r |= 2;
        if ((mode & 4) != 0)
            r |= 4;
        // Stroke is set when exactly one of the two low bits is set, which is true for modes 1, 2,
        // 5 and 6.
        if ((((mode & 2) >> 1) ^ (mode & 1)) != 0) {
            r |= 1;
        }

        renderMode = r;
    }

    public void setFont(Font font, float size) {
        this.font = font;
        this.fontSize = size;
    }

    public void showText(final ContentStreamWriter writer, final String s) {
        // useSimpleLayout is a static flag, so it switches the layout path for every instance at
        // once.
        if (Font.useSimpleLayout) {
            showSimpleText(writer, s);
        } else {
            showFontText(writer, s);
        }
    }

    public final void showSimpleText(final ContentStreamWriter writer, final String s) {
        final PointF current = new PointF();
        final Matrix m1 = new Matrix();
        // m1 combines font size, horizontal scaling and rise, and m places that inside the current
        // text matrix.
        MatrixUtils.setMatrixValues(m1, fontSize * horizontalScaling, 0, 0, fontSize, 0, rise);
        final Matrix m = new Matrix();
        m.set(textMatrix);

        m.preConcat(m1);

        // The whole string is sent as one item at its starting matrix, so glyph widths only affect
        // the advance loop below.
        writer.addItem(new TextMatrixItem(s, m));

        for (int i = 0; i < s.length(); i++) {
            char code = s.charAt(i);
            // 0.6 is the width used when the font supplies none, and it is multiplied by fontSize
            // below.
            float w0 = 0.6f;
            if (font instanceof FontWithWidths) {
                w0 = ((FontWithWidths) font).getCharWidth((char) code, null);
            }
            // With width 0.5, size 12 and character spacing 1, a letter advances 7. A space with
            // word spacing 2 advances 9. Both are then multiplied by horizontalScaling.
            float tw = w0 * fontSize + characterSpacing;
            if (code == ' ') {
                tw += wordSpacing;
            }
            textMatrix.preTranslate(horizontalScaling * tw, 0);

        }


        // current is (0, 0), so endPoint becomes the translation part of the text matrix after the
        // last advance.
        final float[] src = new float[]{current.x, current.y};
        final float[] dst = new float[src.length];
        textMatrix.mapPoints(dst, src);

        endPoint.set(dst[0], dst[1]);
    }

    public final void showFontText(final ContentStreamWriter writer, final String s) {
        final PointF current = new PointF();
        final Matrix m1 = new Matrix();

        MatrixUtils.setMatrixValues(m1, fontSize * horizontalScaling, 0, 0, fontSize, 0, rise);

        final Matrix m = new Matrix();


        // Each run is rendered at the matrix for its own start. The matrix then moves by the run's
        // returned x width, scaled as in showSimpleText, and by its y value unscaled.
        for (GlyphRun glyphRun : font.toGlyphRuns(s)) {
            m.set(textMatrix);
            m.preConcat(m1);

            final PointF cs = glyphRun.render(writer, m, renderMode);

            float tw = cs.x * fontSize + characterSpacing;

            if (glyphRun.getChar() == ' ') {
                tw += wordSpacing;
            }

            textMatrix.preTranslate(horizontalScaling * tw, cs.y);
        }


        final float[] src = new float[]{current.x, current.y};
        final float[] dst = new float[src.length];
        textMatrix.mapPoints(dst, src);

        endPoint.set(dst[0], dst[1]);
    }

    public void endText() {
        hasPendingReset = false;
    }

    @Override
    public Object clone() {
        // The clone starts with identity matrices, an empty buf, the default points and textOffset
        // 0, and receives only the parameters copied below.
        TextState clone = new TextState();
        clone.setCharacterSpacing(this.getCharacterSpacing());
        clone.setWordSpacing(this.getWordSpacing());
        clone.setHorizontalScaling(this.getHorizontalScaling());
        clone.setLeading(this.getLeading());
        clone.setRenderMode(this.getRenderMode());
        clone.setRise(this.getRise());
        clone.setFont(this.getFont(), this.getFontSize());
        return clone;
    }


    public void setWordSpacing(float v) {
        wordSpacing = v;
    }

    public void setHorizontalScaling(float v) {
        // Scaling is stored as a fraction, so 100 percent becomes 1.0. The getter multiplies by
        // 100 again, so the get-then-set in clone keeps the value unchanged.
        horizontalScaling = v / 100.f;
    }


    public Font getFont() {
        return font;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getCharacterSpacing() {
        return characterSpacing;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public float getHorizontalScaling() {
        return horizontalScaling * 100.0f;
    }

    public float getLeading() {
        return leading;
    }

    public float getRise() {
        return rise;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRise(float rise) {
        this.rise = rise;
    }
}
