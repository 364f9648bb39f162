/*
 * Immutable pair of a line width and an Alignment. Both are set once in the constructor and read
 * from public final fields.
 */
package unnamed;

/**
 * Pads text to a line width (characters) on the chosen side.
 */
public class TextAligner {
    public enum Alignment { LEFT, CENTER, RIGHT }

    public final int width;
    public final Alignment alignment;

    public TextAligner(int width, Alignment alignment) {
        this.width = width;
        this.alignment = alignment;
    }
}
