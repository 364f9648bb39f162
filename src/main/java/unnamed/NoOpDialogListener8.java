package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener kept with a CalcActivity; its onClick takes no action and does not read
 * the activity.
 */
public class NoOpDialogListener8 implements DialogInterface.OnClickListener {
    public final CalcActivity owner;

    public NoOpDialogListener8(CalcActivity calcActivity) {
        this.owner=calcActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
