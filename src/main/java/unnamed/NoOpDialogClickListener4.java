/*
 * Dialog click listener for a DialogHost whose onClick is empty, so its button gets only the
 * dialog's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogClickListener4 implements DialogInterface.OnClickListener {

    public final DialogHost owner;

    public NoOpDialogClickListener4(DialogHost host) {
        this.owner = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
