/*
 * Dialog button listener that closes the AlertDialog given at construction when a button is
 * pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.SettingsActivity;

public class SecurityDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final SettingsActivity.SecurityPreferenceFragment fragment;

    public SecurityDismissListener(SettingsActivity.SecurityPreferenceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses the dialog passed to the constructor rather than the dialogInterface argument.
        dialog.dismiss();
    }
}
