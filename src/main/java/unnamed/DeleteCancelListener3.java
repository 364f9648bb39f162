package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Invs3;

/**
 * "No" of the delete question: closes the dialog and deletes nothing.
 */
public class DeleteCancelListener3 implements DialogInterface.OnClickListener {
    public final Invs3 activity;

    public DeleteCancelListener3(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
