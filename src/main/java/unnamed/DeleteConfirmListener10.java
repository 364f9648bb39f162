/*
 * Passes the confirmed delete to the bill editor's deleteSelectedItems through the callback's
 * activity; this listener does not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

/** Yes to deleting the rows selected in the bill editor. */
public class DeleteConfirmListener10 implements DialogInterface.OnClickListener {
    public final BillEditActionModeCallback owner;

    public DeleteConfirmListener10(BillEditActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.deleteSelectedItems();
    }
}
