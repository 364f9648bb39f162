/*
 * Dialog button handler holding a CustomerStatementFragment whose onClick does nothing, so the
 * dialog alone decides the outcome.
 */
package unnamed;

import android.content.DialogInterface;

public class OrderDialogListener implements DialogInterface.OnClickListener {
    public final CustomerStatementFragment order;

    public OrderDialogListener(CustomerStatementFragment customerStatementFragment) {
        this.order = customerStatementFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
