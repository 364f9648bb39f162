/*
 * Wraps one of two Android preview targets, a SurfaceTexture or a SurfaceHolder, and attaches it
 * to a Camera as the preview output. Each constructor sets one field and rejects null.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraPreviewSurface {

	public SurfaceTexture surfaceTexture;
	public SurfaceHolder surfaceHolder;

	public CameraPreviewSurface(SurfaceTexture surfaceTexture) {
		if (surfaceTexture == null) {
			throw new IllegalArgumentException("surfaceTexture may not be null");
		}
		this.surfaceTexture = surfaceTexture;
	}

	public CameraPreviewSurface(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalArgumentException("surfaceHolder may not be null");
		}
		this.surfaceHolder = surfaceHolder;
	}

	public void setPreview(Camera camera) throws IOException {
		// The holder wins when set; the texture is used only when no holder was given.
		if (surfaceHolder != null) {
			camera.setPreviewDisplay(surfaceHolder);
		} else {
			camera.setPreviewTexture(surfaceTexture);
		}
	}
}
