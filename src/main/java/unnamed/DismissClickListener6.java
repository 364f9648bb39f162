/*
 * Dialog button listener whose onClick does nothing; it holds a DatabaseHelper that this code
 * never reads.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener6 implements DialogInterface.OnClickListener {

    public final DatabaseHelper database;

    public DismissClickListener6(DatabaseHelper database) {
        this.database = database;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
