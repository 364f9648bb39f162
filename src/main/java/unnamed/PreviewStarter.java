/*
 * Runnable that attaches the session's surface to its camera manager and then starts the preview.
 * Any exception is reported to the session and logged, not thrown.
 */
package unnamed;

import android.util.Log;

public class PreviewStarter implements Runnable {
    public final CameraSession owner;

    public PreviewStarter(CameraSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Log.d(CameraSession.getTag(), "Starting preview");
            // The surface is set before startPreview; if this step throws, the preview is never
            // started.
            CameraSession.getCameraManager(owner).setPreviewDisplay(CameraSession.getSurface(owner));
            CameraSession.getCameraManager(owner).startPreview();
        } catch (Exception e) {
            CameraSession.notifyError(owner, e);
            Log.e(CameraSession.getTag(), "Failed to start preview", e);
        }
    }
}
