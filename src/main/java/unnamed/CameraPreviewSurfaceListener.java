/*
 * Forwards texture surface events to a CameraPreview. When the surface becomes available or
 * changes size, the new width and height are passed to the preview as Dimensions, and the
 * one-argument CameraPreview.a is then called with the preview.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;

public class CameraPreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    // the owner CameraPreview object
    public final CameraPreview preview;

    public CameraPreviewSurfaceListener(CameraPreview cameraPreview) {
        preview = cameraPreview;
    }

    /** {@inheritDoc} */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // An available surface is handled exactly like a resize, so the first size reaches the
        // preview by the same path as later ones.
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    /** {@inheritDoc} */
    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width,
            final int height) {

        // The size is always handed over before the one-argument call, in this order for both
        // events.
        CameraPreview.a(preview, new Dimensions(width, height));
        CameraPreview.a(preview);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
