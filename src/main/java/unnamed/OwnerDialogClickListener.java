/*
 * Dialog click listener that holds a DatabaseHelper; its onClick ignores both arguments and
 * performs no action.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerDialogClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper owner;

    public OwnerDialogClickListener(DatabaseHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
