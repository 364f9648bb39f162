/*
 * Dialog button listener that only dismisses the dialog it was clicked in; it does not read the
 * stored fragment reference.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissListener2 implements DialogInterface.OnClickListener {
    public final CustomerStatementFragment dialogHost;

    public DismissListener2(CustomerStatementFragment dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
