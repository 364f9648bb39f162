/*
 * A dialog button handler whose click does nothing. The stored object is kept but never read here.
 */
package unnamed;

import android.content.DialogInterface;

public class BillAdjNoOpListener implements DialogInterface.OnClickListener {
    public final Object billActivity;

    public BillAdjNoOpListener(Object billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
