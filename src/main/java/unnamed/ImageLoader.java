/*
 * Each call to with makes a new loader holding the last path or resource id given. A non-zero
 * resource id always wins, because into checks it first; otherwise the file is decoded in two
 * passes, size first, then downsampled pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

// Loads a picture file, or a drawable resource, into an ImageView as a thumbnail:
// ImageLoader.with(ctx).load(path or resourceId).into(view). A missing or unreadable file, or resource 0, clears the view.
public class ImageLoader {
    /**
     * Target edge in pixels: the sample size keeps doubling while both halved sides stay at least
     * this large.
     */
    public static final int THUMB_SIZE = 256;
    public final Context context;
    public String path;
    public int resourceId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (resourceId != 0) {
            view.setImageResource(resourceId);
            return;
        }
        if (path == null || path.length() == 0) {
            view.setImageDrawable(null);
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass reads only the width and height and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // For a 2000x1500 photo: sample 2 gives 1000x750, 4 gives 500x375, and 8 would give 250
        // wide, which is below 256. So sample stays 4 and the bitmap is about 500x375. An
        // unreadable file leaves the sizes unset and sample at 1.
        while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        view.setImageBitmap(bitmap);
    }
}
