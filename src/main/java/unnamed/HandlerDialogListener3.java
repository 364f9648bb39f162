/*
 * Dialog button listener that passes the handler captured at construction to
 * CalcActivity.dispatchHandler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class HandlerDialogListener3 implements DialogInterface.OnClickListener {
    public final CalcActivity owner;
    /**
     * Fixed when the dialog is built; every click passes this same handler on.
     */
    public final Handler handler;

    public HandlerDialogListener3(CalcActivity owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    /**
     * Every button, whatever its which value, hands the handler given at construction to the
     * owner.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dispatchHandler(handler);
    }
}
