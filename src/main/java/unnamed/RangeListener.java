/*
 * Callback told of a position change through two index values.
 */
package unnamed;

public interface RangeListener {

    public void onPositionChanged(int index1, int index2);
}
