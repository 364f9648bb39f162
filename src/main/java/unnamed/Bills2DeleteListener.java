/*
 * Dialog button handler for a Bills2_ activity. When a text view was supplied, it resets the
 * activity's transaction id to 0 and reloads its data. A null view makes the click do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bills2_;

public class Bills2DeleteListener implements DialogInterface.OnClickListener {
    public final Bills2_ bills;
    public final TextView view;

    public Bills2DeleteListener(final Bills2_ bills, final TextView view) {
        this.bills = bills;
        this.view = view;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            if (view != null) {
                Bills2_.setTrId(bills, 0);
                bills.reloadData();
            }
        } catch (final Exception ex) {
            // A failure during the reset or reload is only written to the debug log, and the user
            // sees nothing.
            Log.d("delete_err=", ex.getMessage());
        }
    }
}
