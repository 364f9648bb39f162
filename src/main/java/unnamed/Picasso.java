package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Small image loader for list thumbnails under the names of Picasso's API (Picasso is not a
 * dependency; this one shows the drawable at once): Picasso.with(context).load(resourceId).into(imageView).
 */
public class Picasso {
    public final Context context;
    public int resourceId;

    public Picasso(Context context) {
        this.context = context;
    }

    public static Picasso with(Context context) {
        return new Picasso(context);
    }

    /** The drawable to show; 0 leaves the view empty. */
    public Picasso load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView target) {
        if (resourceId != 0) target.setImageResource(resourceId);
        else target.setImageDrawable(null);
    }
}
