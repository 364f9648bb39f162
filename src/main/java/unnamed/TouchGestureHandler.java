/*
 * Tracks one or two pointers in a three-state mode (NONE, DRAG, ZOOM) kept in shared fields
 * between events. A down starts a drag, a second pointer adds zooming from the distance between
 * the first two pointers, and an up ends the drag. The tap listener fires only on a second quick
 * tap following an earlier one. Events must arrive in the platform's order, since each case relies
 * on positions stored by the previous one.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An OnTouchListener which identifies gestures and notifies the appropriate gesture listeners.
 * Currently supported gestures are tap, drag, and scale.
 */
public class TouchGestureHandler implements View.OnTouchListener {
    /**
     * downX and downY hold the ACTION_DOWN position for the tap test; lastX and lastY hold the
     * previous position of pointer 0 for drag deltas; lastSpan holds the previous pointer
     * distance; previousX2 and previousY2 hold a position restored when a pointer lifts.
     */
    public float downX, downY, lastX, lastY, lastSpan, previousX2, previousY2;
    public TouchMode mode = TouchMode.NONE;
    /**
     * A value of 0 means no first tap is waiting for its pair.
     */
    public long lastTapTime;

    public TapListener tapListener;
    public DragListener dragListener;
    public ScaleListener scaleListener;

    public final float getSpan(MotionEvent event) {
        // With fewer than two pointers the span is 0, and continueZoom then divides by it, where
        // float division gives Infinity or NaN rather than an exception.
        if (event.getPointerCount() < 2) {
            return 0;
        } else {
            return PointF.length(
                    event.getX(0) - event.getX(1),
                    event.getY(0) - event.getY(1));
        }
    }

    public final void notifyDragEnded() {
        // Like startDrag, this calls the drag listener without a null check, so setDragListener
        // must run before the first touch. It passes the last absolute position of pointer 0.
        dragListener.onDragEnded(lastX, lastY);
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * A tap needs under 500 ms between down and up and under 5 px of movement, e.g. a move of (3,
     * 4) is exactly 5 px, so it is not a tap.
     */
    public final boolean isTap(MotionEvent e, float x1, float y1, float x2, float y2) {
        if (e == null) return false;
        long timeDifference = e.getEventTime() - e.getDownTime();
        float positionDifference = PointF.length(x1 - x2, y1 - y2) ;
        return (timeDifference < 500) && (positionDifference < 5);
    }


    /**
     * Example: lastX 100 and event x 112 report dx 12, and lastX becomes 112.
     */
    public final void onDragMove(MotionEvent event) {
        float eventX = event.getX(0), eventY = event.getY(0);
        if (dragListener != null) {
            dragListener.onDragMoved(eventX - lastX, eventY - lastY);
        }
        lastX = eventX;
        lastY = eventY;
    }

    public final void startDrag(MotionEvent event) {
        lastX = event.getX(0);
        lastY = event.getY(0);
        dragListener.onDragStarted(lastX, lastY);
    }

    public final void beginZoom(MotionEvent event) {
        lastSpan = getSpan(event);
    }

    public final void continueZoom(MotionEvent event) {
        float span = getSpan(event);
        if (scaleListener != null) {
            // The factor is the ratio of the new span to the old one, e.g. 300 to 330 gives 1.1;
            // the focus is pointer 0, not the midpoint between the pointers.
            scaleListener.onScale(span / lastSpan, new PointF(event.getX(0), event.getY(0)));
        }
        lastSpan = span;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getAction keeps the pointer-index bits, so ACTION_POINTER_DOWN and UP match only pointer
        // index 0, the _2_ cases match only index 1, and higher indexes hit no case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                mode = TouchMode.DRAG;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mode = TouchMode.NONE;
                notifyDragEnded();
                float upX = event.getX(), upY = event.getY();
                if (isTap(event, downX, downY, upX, upY)) {
                    // Example: taps 200 ms apart fire onTap and reset the timer; taps 300 ms apart
                    // do not fire, and the second tap becomes the new first one.
                    if (System.currentTimeMillis() - lastTapTime < 280F) {
                        if (tapListener != null) {
                            tapListener.onTap(event.getX(), event.getY());
                        }
                        lastTapTime = 0;
                    } else {
                        lastTapTime = System.currentTimeMillis();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                previousX2 = event.getX(0);
                previousY2 = event.getY(0);
                startDrag(event);
                beginZoom(event);
                mode = TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When pointer 0 lifts, the remaining finger becomes index 0; restoring the
                // position last stored for it during zoom moves keeps the next drag delta from
                // jumping.
                lastX = previousX2;
                lastY = previousY2;
                mode = TouchMode.DRAG;
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                startDrag(event);
                beginZoom(event);
                mode = TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                mode = TouchMode.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mode) {
                    case ZOOM:
                        previousX2 = event.getX(1);
                        previousY2 = event.getY(1);
                        // There is no break here, so a zoom move also falls through to drag by
                        // pointer 0's delta.
                        continueZoom(event);
                    case DRAG:
                        onDragMove(event);
                        break;
                }
                break;
        }
        return true;
    }

    public interface ScaleListener {
        void onScale(float factor, PointF focus);
    }

    public interface DragListener {
        void onDragStarted(float x, float y);

        void onDragMoved(float dx, float dy);

        void onDragEnded(float flingDx, float flingDy);
    }

    public interface TapListener {
        void onTap(float x, float y);
    }

    enum TouchMode {NONE, ZOOM, DRAG,}
}
