/*
 * Mutable 2D point that starts at the origin with isSet false.
 */
package unnamed;

public class FloatPoint {
    public float x;
    public float y;
    public boolean isSet;

    public FloatPoint() {
        x = 0;
        y = 0;
        isSet = false;
    }
}
