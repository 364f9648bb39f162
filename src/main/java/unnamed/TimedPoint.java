/*
 * Immutable point with a timestamp; distanceTo gives the Euclidean distance and speedTo divides
 * that distance by the elapsed time.
 */
package unnamed;

public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    public final float distanceTo(TimedPoint startPoint) {
        return (float) Math.sqrt(Math.pow(this.x - startPoint.x, 2.0) + Math.pow(this.y - startPoint.y, 2.0));
    }

    public float speedTo(TimedPoint startPoint) {
        long timeInterval = this.timestamp - startPoint.timestamp;
        // For example, 10 apart over 5 time units gives 2; equal timestamps give Infinity, or NaN
        // for the same point.
        return distanceTo(startPoint) / timeInterval;
    }
}
