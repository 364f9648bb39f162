package unnamed;

import android.content.DialogInterface;
import android.app.Activity;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class CancelStatusListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CancelStatusListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
