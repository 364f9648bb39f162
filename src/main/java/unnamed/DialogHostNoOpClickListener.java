/*
 * Dialog button listener for a DialogHost whose onClick does nothing, leaving the dialog's own
 * button handling as the only effect.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogHostNoOpClickListener implements DialogInterface.OnClickListener {
    public final DialogHost owner;

    public DialogHostNoOpClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
