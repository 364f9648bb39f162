/*
 * Runnable that, when run, passes the holder's cameraPreview to the static CameraPreview.c method.
 */
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;

public class CameraPreviewStarter implements Runnable {
    public final CameraPreviewHolder owner;

    public CameraPreviewStarter(CameraPreviewHolder holder) {
        owner = holder;
    }

    @Override
    public void run() {
        CameraPreview.c(owner.cameraPreview);
    }
}
