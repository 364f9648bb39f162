/*
 * Handles camera messages for a CameraPreview, choosing the branch by the message's what id:
 * preview size ready, camera error or camera closed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.CameraPreview;

public class PreviewHandlerCallback implements Handler.Callback {

    public final CameraPreview preview;

    public PreviewHandlerCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == R.id.zxing_prewiew_size_ready) {
            // Only this branch returns true to mark the message handled; every other case falls
            // through to return false.
            CameraPreview.b(this.preview, (Dimensions) message.obj);
            return true;
        } else if (message.what == R.id.zxing_camera_error) {
            Exception error = (Exception) message.obj;
            // The error is passed on only when preview.e() returns true, and preview.h() runs
            // before it is passed.
            if (this.preview.e()) {
                this.preview.h();
                CameraPreview.b(this.preview).a(error);
            }
        } else if (message.what == R.id.zxing_camera_closed) {
            CameraPreview.b(this.preview).c();
        }
        return false;
    }
}
