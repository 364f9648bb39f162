/*
 * Dialog button listener that, whichever button was pressed, reports a result with both arguments
 * null to the callback the owning FileSelectorDialog returns from its static getCallback.
 */
package unnamed;

import android.content.DialogInterface;

public class ExecuteDialogListener implements DialogInterface.OnClickListener {

    public final FileSelectorDialog owner;

    public ExecuteDialogListener(FileSelectorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileSelectorDialog.getCallback(owner).onResult(null, null);
    }
}
