/*
 * Adds no behaviour of its own; HelpCloseListener handles the click for any activity.
 */
package unnamed;

import android.app.Activity;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class CancelStatusListener extends HelpCloseListener {

    public CancelStatusListener(Activity activity) {
        super(activity);
    }
}
