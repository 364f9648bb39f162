/*
 * Requests write access to external storage with request code 112, for either a
 * CustomerLedgerFragment or a Frag_Report2_amount_exp screen.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/** "Yes" of the storage permission explanation: asks for write access (request code 112). */
public class PermissionOkListener implements DialogInterface.OnClickListener {
    /**
     * Held as Object so one listener serves both owner types; onClick picks how to request by the
     * owner's runtime type.
     */
    public final Object owner;

    public PermissionOkListener(Frag_Report2_amount_exp activity) {
        this.owner = activity;
    }

    public PermissionOkListener(CustomerLedgerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A CustomerLedgerFragment requests through its own requestPermissions. Any other owner is
        // cast to Activity and asked through ActivityCompat.
        if (owner instanceof CustomerLedgerFragment) {
            ((CustomerLedgerFragment) owner).requestPermissions(permissions, 112);
        } else {
            ActivityCompat.requestPermissions((Activity) owner, permissions, 112);
        }
    }
}
