/*
 * Dialog button listener holding the MultiChoiceListener that created it; onClick uses neither the
 * dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmDialogListener3 implements DialogInterface.OnClickListener {

    public final MultiChoiceListener owner;

    public ConfirmDialogListener3(MultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
