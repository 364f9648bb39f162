package unnamed;

import android.content.DialogInterface;

/** No to deleting the selected rows: nothing changes. */
public class BillAdjDeleteCancelListener implements DialogInterface.OnClickListener {
    public final BillAdjActionModeCallback owner;

    public BillAdjDeleteCancelListener(BillAdjActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
