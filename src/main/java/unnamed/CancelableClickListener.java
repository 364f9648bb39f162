/*
 * Dialog button listener that marks the stored AlertDialog.Builder as cancelable when pressed.
 * This affects only dialogs the builder creates afterwards, not the one being clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class CancelableClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper owner;
    public final AlertDialog.Builder builder;

    public CancelableClickListener(DatabaseHelper owner, AlertDialog.Builder builder) {
        this.owner = owner;
        this.builder = builder;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        builder.setCancelable(true);
    }
}
