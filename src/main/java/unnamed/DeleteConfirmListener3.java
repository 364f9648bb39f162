/*
 * Confirmation listener that deletes the host activity's current record when the button is
 * pressed. If the delete throws, it shows a generic "SQL Error." toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class DeleteConfirmListener3 implements DialogInterface.OnClickListener {
    public final DeleteHost owner;

    public DeleteConfirmListener3(DeleteHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.activity.deleteRecord();
        } catch (Exception ex) {
            Toast.makeText(owner.activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
