/*
 * Dialog click listener that keeps a DialogHost reference but takes no action on any click.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogHostClickListener implements DialogInterface.OnClickListener {
    public final DialogHost owner;

    public DialogHostClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
