/*
 * Dialog button handler for SettingsActivity whose click does nothing, leaving the dialog to close
 * on its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.SettingsActivity;

public class NoOpListener implements DialogInterface.OnClickListener{
    public final SettingsActivity activity;

    public NoOpListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
