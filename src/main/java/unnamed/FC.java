package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Small image loader for list thumbnails: FC.a(context).a(resourceId).a(imageView).
 */
public class FC {
    public final Context context;
    public int resourceId;

    public FC(Context context) {
        this.context = context;
    }

    public static FC a(Context context) {
        return new FC(context);
    }

    /** The drawable to show; 0 leaves the view empty. */
    public FC a(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void a(ImageView target) {
        if (resourceId != 0) target.setImageResource(resourceId);
        else target.setImageDrawable(null);
    }
}
