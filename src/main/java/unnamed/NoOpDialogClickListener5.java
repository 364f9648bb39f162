/*
 * A dialog click listener that keeps a DatabaseHelper reference but leaves onClick empty, so it
 * does no work of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogClickListener5 implements DialogInterface.OnClickListener{

public final DatabaseHelper databaseHelper;

public NoOpDialogClickListener5(DatabaseHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    // The button only closes the dialog.
}
}
