/*
 * Opens a CameraController's camera when run, logging the attempt and reporting failure back to
 * the controller instead of letting it escape.
 */
package unnamed;

import android.util.Log;

public class CameraOpenRunnable implements Runnable {

    public final CameraController camera;
    public CameraOpenRunnable(CameraController cameraController) {
        camera = cameraController;
    }

    @Override
    public void run() {
        // Any exception from opening goes to CameraController.notifyError and is logged, and does
        // not propagate out of run.
        try {
            Log.d(CameraController.getTag(), "Opening camera");
            CameraController.getCameraManager(this.camera)
                    .open();
        } catch (Exception e) {
            CameraController.notifyError(this.camera, e);
            Log.e(CameraController.getTag(), "Failed to open camera", e);
        }

    }
}
