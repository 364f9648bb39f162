/*
 * Passes a tap on the notice straight to the fragment's requestStoragePermission. Neither the
 * dialog nor the tapped button is checked.
 */
package unnamed;

import android.content.DialogInterface;

// "Yes" on ReportFragment2's permission notice: asks for the storage permission again.
public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment2 fragment;

    public PermissionDialogClickListener(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestStoragePermission();
    }
}
