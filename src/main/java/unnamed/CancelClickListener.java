package unnamed;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper database;

    public CancelClickListener(DatabaseHelper database) {
        this.database = database;
    }

    /** Cancel of a dialog on Main or Frag_Report2_amount_exp: the dialog just closes. */
    public CancelClickListener(android.app.Activity activity) {
        this.database = null;
    }

    /** Cancel of CustomerLedgerFragment's change-class dialog: the dialog just closes. */
    public CancelClickListener(CustomerLedgerFragment fragment) {
        this.database = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
