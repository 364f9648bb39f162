/*
 * Turns orientation sensor callbacks into display-rotation changes. On each event it reads the
 * current display rotation and, only when it differs from the last rotation stored in the tracker,
 * stores it and notifies the tracker's callback.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class RotationListener extends OrientationEventListener {
    public final RotationTracker owner;

    public RotationListener(RotationTracker owner, Context context, int rate) {
        super(context, rate);

        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int i) {
        final WindowManager wm = RotationTracker.getWindowManager(owner);
        final RotationCallback cb = RotationTracker.getCallback(owner);

        // Returns early while the window manager or the callback is absent, so no rotation is
        // recorded or reported then.
        if ((RotationTracker.getWindowManager(owner) == null) || (cb == null))
            return;

        final int newRotation = wm.getDefaultDisplay().getRotation();

        if (newRotation != RotationTracker.getLastRotation(owner)) {
            RotationTracker.setLastRotation(owner, newRotation);

            cb.onRotationChanged(newRotation);
        }
    }
}
