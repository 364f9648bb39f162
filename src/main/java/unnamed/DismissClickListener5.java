/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the Main activity it
 * holds is not used.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Main;

public class DismissClickListener5 implements DialogInterface.OnClickListener {
    public final Main activity;

    public DismissClickListener5(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
