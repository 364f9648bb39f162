/*
 * Dialog click handler for Main that performs no action on click.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Main;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final Main activity;

    public MainDialogClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
