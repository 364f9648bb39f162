/*
 * Gives a dialog button a listener whose click does nothing, so pressing that button has no effect
 * beyond the dialog's own behaviour.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener that does nothing
 */
public class ActivityHostDialogNoOpListener implements DialogInterface.OnClickListener {
    // the owner ActivityHost object
    public final ActivityHost host;

    public ActivityHostDialogNoOpListener(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
