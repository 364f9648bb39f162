/*
 * Answers Yes to the delete question of the adjustment's action mode.
 */
package unnamed;

import android.content.DialogInterface;

/** Yes to deleting the rows selected in the adjustment. */
public class BillAdjDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BillAdjActionModeCallback owner;

    public BillAdjDeleteConfirmListener(BillAdjActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The deletion itself runs in the activity, reached through the callback's activity field.
        owner.activity.deleteCheckedItems();
    }
}
