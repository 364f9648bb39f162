/*
 * Confirmation button listener that asks the host's activity to delete its selected entries. Any
 * exception becomes a generic "SQL Error." toast instead of leaving the dialog callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class ConfirmListener implements DialogInterface.OnClickListener {
    public final ConfirmHost owner;

    public ConfirmListener(ConfirmHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.activity.deleteSelected();
        } catch (Exception ex) {
            Toast.makeText(
                    owner.activity.getApplicationContext(),
                    "SQL Error.",
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
