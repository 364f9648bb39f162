/*
 * Callback that, when triggered, calls zzahd on the owner's b field and then closes the dialog if
 * it is still showing.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zzby;

public final class DialogDismissCallback extends zzby {
    public Dialog dialog;
    public Vd owner;

    public DialogDismissCallback(Vd owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void zzahg() {
        this.owner.b.zzahd();
        // The isShowing check skips dismissing a dialog that is already closed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
