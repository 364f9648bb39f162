/*
 * Dialog click listener bound to a DatabaseHelper owner; its onClick body is empty, so a click
 * never touches the owner.
 */
package unnamed;

import android.content.DialogInterface;

public class DatabaseDialogListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper owner;

    public DatabaseDialogListener(DatabaseHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
