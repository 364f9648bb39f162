/*
 * Dialog button handler with an empty body, so clicking the button adds no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final ParentDialog parent;

    public DismissClickListener(ParentDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
