package unnamed;

import android.content.DialogInterface;
import android.app.Activity;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class RemoveCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RemoveCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
