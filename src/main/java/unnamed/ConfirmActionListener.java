/*
 * Dialog button handler that runs the host fragment owner's confirmed action. Any exception from
 * it is caught and shown as a toast instead of propagating.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final HostFragment host;

    public ConfirmActionListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            host.owner.runConfirmedAction();
        } catch (Exception ex) {
            // The literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(host.owner.getActivity(), "SQL Error.", 1).show();
        }
    }
}
