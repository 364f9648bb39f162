/*
 * Takes any owner and decides at click time what to open. An Activity shows its managed dialog 4,
 * and a support Fragment calls FromDateClickListener.pickInto with the tapped view. Any other
 * owner does nothing.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * To-date field of a report's search dialog, or a screen's second date field: opens the screen's
 * to-date picker (managed dialog 4); a fragment picks into the tapped field.
 */
public class ToDateClickListener implements View.OnClickListener {
    public final Object owner;

    public ToDateClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof Activity) {
            ((Activity) owner).showDialog(4);
        } else if (owner instanceof Fragment) {
            // The clicked view is cast to TextView, so for a fragment owner the listener must be
            // attached to a TextView.
            FromDateClickListener.pickInto((Fragment) owner, (TextView) v);
        }
    }
}
