/*
 * Error callback for a NetworkImageView load. On failure it shows the resource id returned by
 * NetworkImageView.a, unless that id is 0.
 */
package unnamed;

import com.android.volley.toolbox.NetworkImageView;

public class ErrorImageListener implements closeButton.ErrorListener {

    public final NetworkImageView imageView;

    public final boolean errorFlag;


    public ErrorImageListener(NetworkImageView imageView, boolean errorFlag) {
        this.imageView = imageView;
        this.errorFlag = errorFlag;
    }

    @Override
    public void onError(DialogResult dialogResult) {
        // An id of 0 is treated as no resource, so the view keeps its current image.
        if (NetworkImageView.a(this.imageView) != 0) {
            this.imageView.setImageResource(NetworkImageView.a(this.imageView));
        }
    }
}
