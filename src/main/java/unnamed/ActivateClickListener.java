/*
 * Handles the activate button of a settings dialog. When the stored activation status is 0, it
 * passes the activity, the entered code and the dialog to SettingsActivity.activate. Otherwise it
 * shows a short toast and closes the dialog. Any exception from the status check or from
 * activation appears as a long toast with its message.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import info.zalmenia.inventory.activity.SettingsActivity;

public class ActivateClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final EditText codeInput;
    public final AlertDialog dialog;

    public ActivateClickListener(SettingsActivity activity, EditText codeInput, AlertDialog dialog) {
        this.activity = activity;
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // a status of 0 means the app has not been activated yet
            if (activity.database.activationStatus(DatabaseHelper.activationKey, DatabaseHelper.activationCode) == 0) {
                SettingsActivity.activate(activity,codeInput.getText().toString(),dialog);
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "Already Activated!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }

        } catch (Exception e) {
            // The dialog is not dismissed on failure, so it stays open with the entered code still
            // in it.
            Toast.makeText(activity.getApplicationContext(),
                    e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
