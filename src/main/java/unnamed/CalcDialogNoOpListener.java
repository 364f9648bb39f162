/*
 * Gives a dialog button a listener whose click does nothing, so pressing that button has no effect
 * beyond the dialog's own behaviour.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener that does nothing
 */
public class CalcDialogNoOpListener implements DialogInterface.OnClickListener {
    // the owner CalcActivity object
    public final CalcActivity activity;

    public CalcDialogNoOpListener(CalcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
