package unnamed;

import android.content.DialogInterface;

// "No" in the delete confirmation of ContextActionListener: closes the dialog, nothing is deleted.
public class CancelDeleteClickListener implements DialogInterface.OnClickListener {
    public final ContextActionListener holder;

    public CancelDeleteClickListener(ContextActionListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
