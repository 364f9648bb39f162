package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the currency price delete prompt: closes it and deletes nothing.
 */
public class DeleteConfirmNoListener implements DialogInterface.OnClickListener {
    public final DeleteConfirmClickListener source;

    public DeleteConfirmNoListener(DeleteConfirmClickListener source) {
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
