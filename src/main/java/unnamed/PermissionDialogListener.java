/*
 * Passes a tap on the notice straight to CustomerStatementFragment.requestStoragePermission.
 * Neither the dialog nor the tapped button is checked.
 */
package unnamed;

import android.content.DialogInterface;

// "Yes" on CustomerStatementFragment's permission notice: asks for the storage permission again.
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final CustomerStatementFragment fragment;

    public PermissionDialogListener(CustomerStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestStoragePermission();
    }
}
