/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button index it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener4 implements DialogInterface.OnClickListener {

    public final ActivityHost owner;

    public DismissClickListener4(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
