/*
 * Confirmation handler that calls deleteSelectedRows on the activity held by the given
 * SelectionActionModeListener. Any exception is shown as a long "SQL Error." toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class ItemDeleteListener2 implements DialogInterface.OnClickListener {
    public final SelectionActionModeListener listener;

    public ItemDeleteListener2(SelectionActionModeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try
        {
            listener.activity.deleteSelectedRows();
        }
        catch (Exception e)
        {
            Toast.makeText(listener.activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
