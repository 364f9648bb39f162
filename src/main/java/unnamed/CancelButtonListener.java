package unnamed;

import android.content.DialogInterface;

/** "Cancel" of a search dialog: the dialog closes and the report keeps its current rows. */
public class CancelButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public CancelButtonListener(CustomerStatementFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
