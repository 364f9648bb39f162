/*
 * Confirm button handler that deletes the selected rows of the activity reached through the host
 * listener's listEdit field. Any exception becomes a long "SQL Error." toast instead of
 * propagating.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class HostConfirmListener implements DialogInterface.OnClickListener {

    public final CustomerMultiChoiceListener host;

    public HostConfirmListener(CustomerMultiChoiceListener listener) {
        this.host = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {

        try {
            host.listEdit.deleteSelectedRows();
        } catch (Exception error) {
            Toast.makeText(
                    host.listEdit
                            .getApplicationContext(),
                    "SQL Error.", Toast.LENGTH_LONG).show();
        }

    }
}
