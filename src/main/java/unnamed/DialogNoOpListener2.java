/*
 * Dialog click listener that holds a DatabaseHelper; its onClick returns at once for every button
 * and every dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogNoOpListener2 implements DialogInterface.OnClickListener {

    public final DatabaseHelper owner;

    public DialogNoOpListener2(final DatabaseHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
