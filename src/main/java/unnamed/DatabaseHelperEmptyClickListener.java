/*
 * Dialog click listener that holds a DatabaseHelper; its onClick body is empty, so a click runs no
 * code here.
 */
package unnamed;

import android.content.DialogInterface;

public class DatabaseHelperEmptyClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper helper;

    public DatabaseHelperEmptyClickListener(DatabaseHelper controller) {
        helper = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
