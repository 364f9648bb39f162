package unnamed;

import android.content.DialogInterface;

/**
 * Dialog listener that sets the ReportFragment's activeMode to 0, closes the dialog and then
 * refreshes the fragment.
 */
public class ResetDialogListener2 implements DialogInterface.OnClickListener {
    public final ReportFragment owner;

    public ResetDialogListener2(ReportFragment reportFragment) {
        this.owner=reportFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.activeMode = 0;
            dialog.dismiss();
            // Exceptions from these steps are caught and dropped, so a failing refresh leaves the
            // dialog closed with no message shown.
            owner.refresh();
        } catch (Exception ex) {

        }
    }
}
