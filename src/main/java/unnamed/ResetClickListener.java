/*
 * Dialog button handler that sets the statement fragment's searchMode to 0 and reloads its
 * records, discarding any exception from the reload.
 */
package unnamed;

import android.content.DialogInterface;

public class ResetClickListener implements
        android.content.DialogInterface.OnClickListener {
    public final CustomerStatementFragment owner;

    public ResetClickListener(CustomerStatementFragment outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.searchMode = 0;
            owner.loadRecords();
        } catch (Exception e) {

        }
    }
};
