/*
 * Dialog button listener with an empty handler; it keeps the SettingsActivity passed in but never
 * uses it when pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.SettingsActivity;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
