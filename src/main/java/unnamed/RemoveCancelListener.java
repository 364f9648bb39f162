/*
 * Dismiss-only listener usable by any Activity, through HelpCloseListener.
 */
package unnamed;

import android.app.Activity;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class RemoveCancelListener extends HelpCloseListener {

    public RemoveCancelListener(Activity activity) {
        super(activity);
    }
}
