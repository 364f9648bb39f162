/*
 * Closes the dialog held by the given ClickHandler on click. The dialog field is read at click
 * time, so whichever dialog is stored then is the one closed.
 */
package unnamed;

import android.view.View;

public class DialogDismissListener3 implements View.OnClickListener {
    public final ClickHandler dialogOwner;

    public DialogDismissListener3(ClickHandler clickHandler) {
        dialogOwner = clickHandler;
    }

    @Override
    public void onClick(View v) {
        dialogOwner.dialog.dismiss();
    }
}
